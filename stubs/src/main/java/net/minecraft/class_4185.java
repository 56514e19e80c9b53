// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled button that runs its action when clicked.
package net.minecraft;

public class class_4185 extends class_339 {

    public class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y) {
        super(x, y);
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void press() {
        onPress.onPress(this);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws nothing, unlike the game's button: only records the label and position.
        context.lines.add("button [" + message.getString() + "] at " + x + "," + y);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static final class class_7840 {

        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /**
         * Width and height are ignored here, unlike the game's builder, which keeps them as the
         * button's size.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y);
        }
    }
}
