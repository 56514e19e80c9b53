// Stand-in for Minecraft's ClickableWidget (class_339): a widget at a position on screen.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_6379 {

    protected final int x;
    protected final int y;

    protected class_339(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
