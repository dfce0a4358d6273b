// Stand-in for the game's key binding: queued presses and a held state.
package net.minecraft;

public class class_304 {
    private final String key;
    private boolean pressed;
    public int field_1661;

    /**
     * Only the name is kept, unlike the game.
     */
    public class_304(String key, class_3675.class_307 type, int code, String category) { this.key = key; }
    public String method_1431() { return key; }
    public boolean method_1434() { return pressed; }
    public void method_23481(boolean pressed) { this.pressed = pressed; }
    public boolean method_1436() { return field_1661 > 0 && field_1661-- > 0; }
}
