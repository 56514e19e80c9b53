// Stand-in for Minecraft's ItemStack (class_1799): a stack of one item.
package net.minecraft;

public class class_1799 {

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(item).toString();
    }
}
