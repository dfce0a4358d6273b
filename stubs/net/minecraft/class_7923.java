// Stand-in for the game's registries: air and a dozen items.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>();

    static {
        // Only these items are registered here, unlike the game's full item registry.
        for (String id : "air stone dirt oak_log oak_planks cobblestone torch apple bread cooked_beef golden_apple diamond_sword ender_pearl".split(" "))
            field_41178.entries.put("minecraft:" + id, new class_1792());
    }
}
