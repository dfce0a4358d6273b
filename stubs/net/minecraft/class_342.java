// Stand-in for the game's text field: a click selects its text, so typing replaces it.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private boolean selected;
    private Consumer<String> listener = text -> {};

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) { bounds(x, y, width, height); }
    public void method_47404(class_2561 placeholder) { message = placeholder; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    /**
     * No length cap here, unlike the game's text field, which cuts text to its maximum length (32
     * unless set) before notifying the listener.
     */
    public void method_1852(String text) { this.text = text; listener.accept(text); }
    @Override void onClick() { selected = true; }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) return false;
        method_1852((selected ? "" : text) + chr);
        selected = false;
        return true;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25303(class_310.method_1551().field_1772, text.isEmpty() ? message.getString() : text, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
