// Stand-in for the game's draw context: keeps the text and items drawn as "x,y text".
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final int width;

    public class_332(int width) { this.width = width; }
    public int method_51421() { return width; }
    /**
     * Paints nothing, while the game's fill draws the rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_25303(class_327 renderer, String text, int x, int y, int color) { drawn.add(x + "," + y + " " + text); }
    public void method_25300(class_327 renderer, String text, int x, int y, int color) { method_25303(renderer, text, x - renderer.method_1727(text) / 2, y, color); }
    public void method_51427(class_1799 stack, int x, int y) { drawn.add(x + "," + y + " [" + class_7923.field_41178.method_10221(stack.method_7909()) + "]"); }
    public void method_51438(class_327 renderer, class_2561 text, int x, int y) { drawn.add(x + "," + y + " " + text.getString()); }
}
