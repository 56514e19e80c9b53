// Stand-in for Minecraft's KeyBinding (class_304): counts presses of its key until they are read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {

    /** Bindings the game listens to; filled by Fabric's KeyBindingHelper. */
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static void press(int code) {
        REGISTERED.stream().filter(binding -> binding.code == code).forEach(binding -> binding.timesPressed++);
    }

    public record class_11900(class_2960 id) {

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
