// Stand-in for the game's screen: clicks and typing go to its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }
    protected void method_25426() {}
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { return false; }
    public boolean method_25421() { return true; }
    public void method_25419() { field_22787.method_1507(null); }
    protected <T extends class_339> T method_37063(T widget) { children.add(widget); return widget; }
    /**
     * Every widget is offered the character until one accepts it, while the game's screen passes
     * it only to the focused element.
     */
    public boolean method_25400(char chr, int modifiers) { return children.stream().anyMatch(w -> w.method_25400(chr, modifiers)); }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) widget.method_25394(ctx, mouseX, mouseY, delta);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 widget : children) {
            if (widget.method_25402(mouseX, mouseY, button)) {
                // The clicked widget takes the focus
                children.forEach(other -> other.method_25365(other == widget));
                return true;
            }
        }
        return false;
    }
}
