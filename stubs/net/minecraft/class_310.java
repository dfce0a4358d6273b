// Stand-in for the game client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public int width = 427, height = 240;
    class_642 serverEntry;
    class_634 networkHandler;

    public static class_310 method_1551() { return INSTANCE; }
    public class_642 method_1558() { return serverEntry; }
    public class_634 method_1562() { return networkHandler; }
    public void execute(Runnable task) { task.run(); }

    /**
     * A null screen stays null here and the old screen gets no removal call; the game opens its
     * title screen when no world is loaded.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
        System.out.println("[screen] " + (screen == null ? "none" : screen.field_22785.getString()));
    }

    public void disconnect() {
        field_1687 = null;
        field_1724 = null;
        serverEntry = null;
        System.out.println("[game] disconnected");
    }

    public void method_1574() {
        if (field_1724 != null && field_1690.field_1894.method_1434()) {
            // Walks 0.2 blocks a tick the way the yaw faces: yaw 0 is +z, 90 is -x
            double yaw = Math.toRadians(field_1724.method_36454());
            field_1724.method_5814(field_1724.method_23317() - Math.sin(yaw) * 0.2, field_1724.method_23318(), field_1724.method_23321() + Math.cos(yaw) * 0.2);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
