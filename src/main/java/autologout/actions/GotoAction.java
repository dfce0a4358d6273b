/*
 * Walks the local player toward a block position, one tick at a time. start() resets the walking
 * state. Each tick() call then turns the player toward the block centre, holds two keys and
 * returns false until the goal is reached. It returns true when the player is within 1.5 blocks
 * horizontally, after 1200 walking ticks, or when there is no player. A stuck check compares the
 * position with a sample taken every tenth tick and pulses field_1903 when movement stalls.
 */
package autologout.actions;

import autologout.Compat;

import com.google.gson.JsonObject;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;

public class GotoAction extends Action {
    private int x, y, z;
    /**
     * Set by start() and cleared by stop(); while it is false, tick() returns true at once, so
     * start() must run before ticking.
     */
    private boolean active;
    private int stuckTicks = 0;
    /**
     * Position sample refreshed every tenth tick; it stays null until the first sample, so the
     * stuck check is skipped until then.
     */
    private class_243 lastPos;
    private int timeout = 0;

    public GotoAction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public void setX(int v) { x = v; }
    public void setY(int v) { y = v; }
    public void setZ(int v) { z = v; }
    @Override public String getType() { return "goto"; }
    @Override public String getLabel() { return "GOTO: " + x + " " + y + " " + z; }

    @Override
    public void start() {
        active = true; stuckTicks = 0; lastPos = null; timeout = 0;
    }

    @Override
    public boolean tick() {
        if (!active) return true;
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) { stop(mc); return true; }

        // Aims at the block's horizontal centre, so x = 10 gives 10.5.
        class_243 target = new class_243(x + 0.5, y, z + 0.5);
        class_243 pos = Compat.getPlayerPos(mc.field_1724);
        double distXZ = Math.sqrt(Math.pow(target.field_1352 - pos.field_1352, 2) + Math.pow(target.field_1350 - pos.field_1350, 2));

        // Only horizontal distance is checked, so a y difference never prevents completion.
        if (distXZ < 1.5) { stop(mc); return true; }

        // Give up after 1200 ticks of walking
        timeout++;
        if (timeout > 1200) { stop(mc); return true; }

        double dx = target.field_1352 - pos.field_1352;
        double dz = target.field_1350 - pos.field_1350;
        // Converts atan2(dz, dx) to degrees and subtracts 90; for example dz = 1, dx = 0 gives 90
        // - 90 = 0.
        float targetYaw = (float)(class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        mc.field_1724.method_36456(targetYaw);
        mc.field_1724.field_6241 = targetYaw;

        double dy = target.field_1351 - pos.field_1351;
        float targetPitch = (float)-(class_3532.method_15349(dy, distXZ) * (180.0 / Math.PI));
        mc.field_1724.method_36457(Math.max(-45.0f, Math.min(45.0f, targetPitch)));

        // Holds two keys and releases three others on every tick; stop() releases only the two
        // held keys and field_1903.
        mc.field_1690.field_1894.method_23481(true);
        mc.field_1690.field_1867.method_23481(true);
        mc.field_1690.field_1881.method_23481(false);
        mc.field_1690.field_1913.method_23481(false);
        mc.field_1690.field_1849.method_23481(false);

        // Jump when the player has barely moved for a while
        if (lastPos != null) {
            // Measures movement against a sample that can be up to ten ticks old.
            double moved = pos.method_1025(lastPos);
            if (moved < 0.01) {
                stuckTicks++;
                // field_1903 is held on stuck ticks 11 through 15; on tick 16 it is released and
                // the counter resets, so the pulse can repeat.
                if (stuckTicks > 10) mc.field_1690.field_1903.method_23481(true);
                if (stuckTicks > 15) { mc.field_1690.field_1903.method_23481(false); stuckTicks = 0; }
            } else { stuckTicks = 0; mc.field_1690.field_1903.method_23481(false); }
        }
        // timeout is already 1 on the first walking tick, so the first sample is taken at tick 10.
        if (timeout % 10 == 0) lastPos = pos;
        return false;
    }

    private void stop(class_310 mc) {
        active = false;
        if (mc != null) {
            mc.field_1690.field_1894.method_23481(false);
            mc.field_1690.field_1867.method_23481(false);
            mc.field_1690.field_1903.method_23481(false);
        }
    }

    @Override
    public JsonObject toJson() {
        JsonObject j = new JsonObject();
        j.addProperty("type", "goto"); j.addProperty("x", x); j.addProperty("y", y); j.addProperty("z", z);
        return j;
    }
}
