/*
 * On start, selects the first hotbar slot whose item's registry id text equals the stored id, e.g.
 * "minecraft:bread". With no match, or no player, it does nothing, and it reports done on the
 * first tick.
 */
package autologout.actions;

import autologout.Compat;

import com.google.gson.JsonObject;

import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_7923;

public class SwapItemAction extends Action {
    private final String item;

    public SwapItemAction(String item) { this.item = item; }
    @Override public String getType() { return "swap_item"; }
    @Override public String getLabel() { return "ITEM: " + item; }

    // Selects the first hotbar slot (0-8) holding the item
    @Override
    public void start() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        class_1661 inv = mc.field_1724.method_31548();
        for (int i = 0; i < 9; i++) {
            // Ids compare as full strings, so a stored "bread" without the namespace never
            // matches.
            if (class_7923.field_41178.method_10221(inv.method_5438(i).method_7909()).toString().equals(item)) {
                Compat.setSelectedSlot(inv, i);
                return;
            }
        }
    }

    @Override public boolean tick() { return true; }

    @Override
    public JsonObject toJson() {
        JsonObject j = new JsonObject();
        j.addProperty("type", "swap_item"); j.addProperty("item", item);
        return j;
    }
}
