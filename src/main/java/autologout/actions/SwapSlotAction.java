package autologout.actions;

import autologout.Compat;

import com.google.gson.JsonObject;

import net.minecraft.class_310;

/**
 * Sets the hotbar selection to slot through Compat when start() runs, and finishes on its first
 * tick. toJson() stores the slot under the type "swap_slot".
 */
public class SwapSlotAction extends Action {
    private int slot;

    public SwapSlotAction(int slot) { this.slot = slot; }
    public int getSlot() { return slot; }
    public void setSlot(int s) { slot = s; }
    @Override public String getType() { return "swap_slot"; }
    /**
     * The label shows slot + 1, so a stored slot of 0 appears as 1.
     */
    @Override public String getLabel() { return "HOTBAR SLOT: " + (slot + 1); }

    @Override
    public void start() {
        class_310 mc = class_310.method_1551();
        // Does nothing when there is no player, and tick() still reports the action as complete.
        if (mc.field_1724 != null) Compat.setSelectedSlot(mc.field_1724.method_31548(), slot);
    }

    @Override public boolean tick() { return true; }

    @Override
    public JsonObject toJson() {
        JsonObject j = new JsonObject();
        j.addProperty("type", "swap_slot"); j.addProperty("slot", slot);
        return j;
    }
}
