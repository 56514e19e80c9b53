// Stand-in for Minecraft's TextFieldWidget (class_342): an editable line of text.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {

    private String text;
    private Consumer<String> changedListener = text -> {};

    public class_342(int x, int y, String text) {
        super(x, y);
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        changedListener.accept(text);
    }

    public void setChangedListener(Consumer<String> listener) {
        this.changedListener = listener;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws nothing, unlike the game's text field: rendering only records the text and
        // position.
        context.lines.add("field [" + text + "] at " + x + "," + y);
    }
}
