// Stand-in for Minecraft's DrawContext (class_332): records what is drawn, one line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing, unlike the game's DrawContext: each call only appends a description to lines.
 */
public class class_332 {

    public final List<String> lines = new ArrayList<>();

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        text(text.getString(), x, y, color);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_25300(renderer, text.getString(), centerX, y, color);
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        text(text, centerX - renderer.method_27525(class_2561.method_43470(text)) / 2, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    private void text(String text, int x, int y, int color) {
        lines.add(String.format("text \"%s\" at %d,%d #%06X", text, x, y, color & 0xFFFFFF));
    }
}
