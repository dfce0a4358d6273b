/*
 * Keeps the players currently reported near, keyed by name, and the last five disconnect messages,
 * and draws both as red lines every HUD frame. The static methods fill these lists. Both addAlert
 * and the render call first drop alerts older than three seconds, so an alert stays live only
 * while it keeps being refreshed. The map keeps insertion order, so a refreshed name keeps its
 * place.
 */
package autologout;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Draws the live alerts (name, distance, coordinates) at the top left, then the disconnect log.
 */
public class AlertOverlay implements HudRenderCallback {

    private static final Map<String, Alert> alerts = new LinkedHashMap<>();
    private static final List<String> disconnectLog = new ArrayList<>();

    private record Alert(int dist, int x, int y, int z, long time) {}

    /** Keeps one entry per name; returns true only when the name had no live entry. */
    public static boolean addAlert(String name, int dist, int x, int y, int z) {
        expire();
        return alerts.put(name, new Alert(dist, x, y, z, System.currentTimeMillis())) == null;
    }

    public static void addDisconnectLog(String name, int dist) {
        disconnectLog.add(LocalTime.now().withNano(0) + " left for " + name + " (" + dist + "m)");
        // A sixth line pushes out the oldest, so at most five are kept.
        if (disconnectLog.size() > 5) disconnectLog.remove(0);
    }

    // An alert stays live for 3 s after its player was last seen.
    private static void expire() {
        long now = System.currentTimeMillis();
        alerts.values().removeIf(a -> now - a.time > 3000);
    }

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        expire();
        List<String> lines = new ArrayList<>();
        alerts.forEach((name, a) -> lines.add("! " + name + " " + a.dist + "m at " + a.x + " " + a.y + " " + a.z));
        lines.addAll(disconnectLog);
        for (int i = 0; i < lines.size(); i++) {
            // Lines start at y 4 and step 10, e.g. the third at y 24.
            ctx.method_25303(class_310.method_1551().field_1772, lines.get(i), 4, 4 + i * 10, 0xFF5555);
        }
    }
}
