// Stand-in for the game's options: the movement keys.
package net.minecraft;

public class class_315 {
    public final class_304 field_1894 = key("forward"), field_1913 = key("left"), field_1881 = key("back"),
        field_1849 = key("right"), field_1903 = key("jump"), field_1867 = key("sprint");

    /**
     * Every code is -1, unlike the game.
     */
    private static class_304 key(String name) { return new class_304("key." + name, class_3675.class_307.field_1668, -1, "key.categories.movement"); }
}
