// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler that draws its slots.
package net.minecraft;

public abstract class class_465 extends class_437 {

    private final class_1703 handler;

    protected class_465(class_1703 handler, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    public class_1703 method_17577() {
        return handler;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        if (!handler.slots.isEmpty()) context.lines.add("slots: " + handler.slots);
    }
}
