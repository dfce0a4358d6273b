// Stand-in for the game's clickable widget.
package net.minecraft;

public abstract class class_339 {
    int x, y, width, height;
    class_2561 message = class_2561.method_43473();
    boolean focused;

    void bounds(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; }
    abstract void onClick();
    public void method_25355(class_2561 message) { this.message = message; }
    public void method_25365(boolean focused) { this.focused = focused; }
    public boolean method_25400(char chr, int modifiers) { return false; }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25300(class_310.method_1551().field_1772, message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    /**
     * Any mouse button counts as a click in this stub, while the game accepts only the left button
     * and plays a click sound.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean hit = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (hit) onClick();
        return hit;
    }
}
