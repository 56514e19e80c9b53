// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab and the stacks it displays.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {

    public final String id;
    private final class_7916 type;
    final List<class_1792> items = new ArrayList<>();
    List<class_1799> displayStacks = new ArrayList<>();

    class_1761(String id, class_7916 type) {
        this.id = id;
        this.type = type;
    }

    public class_7916 method_47312() {
        return type;
    }

    public List<class_1799> getDisplayStacks() {
        return displayStacks;
    }

    public enum class_7916 { CATEGORY, field_41055 }

    public record class_8128(class_7699 comp_1251, boolean comp_1252, class_7225.class_7874 comp_1253) {}
}
