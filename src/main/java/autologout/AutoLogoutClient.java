/*
 * Watches for nearby players and disconnects or alerts. At startup it loads the config and action
 * runner, registers two key bindings and three HUD renderers, then hooks one end-of-tick handler.
 * Each tick that handler drains key presses to open the menu or flip the saved enabled flag, then
 * ticks the reconnect and action runners. With a player and world present, every eleventh tick it
 * scans nearby players. A non-whitelisted player inside the disconnect radius queues a disconnect,
 * disables the module and passes the last server address to the reconnect handler. One inside only
 * the alert radius adds an overlay alert and a rate-limited sound.
 */
package autologout;

import autologout.actions.ActionRunner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_442;
import net.minecraft.class_500;

public class AutoLogoutClient implements ClientModInitializer {

    public static LogoutConfig config = new LogoutConfig();
    public static ActionRunner actionRunner = new ActionRunner();
    private static class_304 openKey;
    private static class_304 toggleKey;
    /**
     * Tick counter between scans: the check lets values 0 to 9 return, and the scan runs at 10 and
     * resets it to 0, so a scan happens once every eleven ticks.
     */
    private int checkCooldown = 0;
    /**
     * Wall-clock milliseconds of the last alert sound; starting at 0 means the first alert always
     * plays.
     */
    private long lastAlertSound = 0;

    @Override
    public void onInitializeClient() {
        // Both stores are loaded before the tick handler is registered, so the first tick already
        // reads the saved radius, whitelist and flags.
        config.load();
        actionRunner.load();

        // 344 = right shift
        openKey = KeyBindingHelper.registerKeyBinding(
            Compat.createKeyBinding("key.autologout.open_menu",
                class_3675.class_307.field_1668, 344, "key.categories.autologout")
        );
        // Key code -1 registers the toggle with no default key, so it does nothing until the user
        // assigns one.
        toggleKey = KeyBindingHelper.registerKeyBinding(
            Compat.createKeyBinding("key.autologout.toggle",
                class_3675.class_307.field_1668, -1, "key.categories.autologout")
        );

        HudRenderCallback.EVENT.register(new AlertOverlay());
        HudRenderCallback.EVENT.register(new NearestPlayerHud());
        HudRenderCallback.EVENT.register(new ReconnectHud());

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loops drain every press queued since the last tick; for the toggle, two
            // presses in one tick flip the flag twice and cancel out.
            while (openKey.method_1436()) {
                client.method_1507(new LogoutScreen());
            }

            while (toggleKey.method_1436()) {
                config.enabled = !config.enabled;
                config.save();
                if (client.field_1724 != null) {
                    if (config.enabled) {
                        client.field_1724.method_7353(class_2561.method_43470(
                            String.format(class_2561.method_43471("autologout.log.enabled").getString(), config.radius)),
                            false);
                    } else {
                        client.field_1724.method_7353(class_2561.method_43471("autologout.log.disabled"), false);
                    }
                }
            }

            ReconnectHandler.tick();
            actionRunner.tick();

            if (client.field_1724 == null || client.field_1687 == null) return;
            // Key handling and both runner ticks above still happen when both modes are off; only
            // the player scan is skipped.
            if (!config.enabled && !config.alertMode) return;

            if (checkCooldown++ < 10) return;
            checkCooldown = 0;

            // Track server address
            if (client.method_1558() != null) {
                config.lastServerAddress = client.method_1558().field_3761;
            }

            int checked = 0;
            for (class_1657 player : client.field_1687.method_18456()) {
                // The counter is incremented before the self and whitelist skips, so at most 21
                // list entries are examined per scan, including the local player; later players
                // are ignored until the next scan.
                if (checked++ > 20) break;
                if (player == client.field_1724) continue;
                String name = player.method_5477().getString();
                if (config.whitelist.contains(name)) continue;

                // The distance is truncated to an int for alerts and messages, e.g. 7.9 is
                // reported as 7, while the radius comparisons use the unrounded value.
                double dist = client.field_1724.method_5739(player);
                int px = (int) player.method_23317();
                int py = (int) player.method_23318();
                int pz = (int) player.method_23321();

                // Disconnect mode
                if (config.enabled && dist <= config.radius) {
                    AlertOverlay.addAlert(name, (int) dist, px, py, pz);
                    AlertOverlay.addDisconnectLog(name, (int) dist);

                    // Capture server info before disconnect
                    final String serverAddr = config.lastServerAddress;
                    final String msg = String.format(
                        class_2561.method_43471("autologout.log.detected").getString(), name, (int) dist);

                    // The disconnect is queued with execute and re-checks that the connection
                    // object is non-null before acting; when it is null, the queued task does
                    // nothing.
                    client.execute(() -> {
                        if (client.method_1562() != null) {
                            client.field_1724.method_7353(class_2561.method_43470(msg), false);
                            Compat.disconnectFromWorld(client);
                            Compat.disconnectClient(client);
                            client.method_1507(new class_500(new class_442()));

                            // Turn off module so it stays disabled after reconnect
                            config.enabled = false;
                            config.save();

                            // Auto-reconnect
                            ReconnectHandler.onDisconnect(serverAddr);
                        }
                    });
                    // Returning after the first player in range queues at most one disconnect per
                    // scan. Because this check comes first, a player inside both radii never also
                    // triggers the alert branch.
                    return;
                }

                // Alert mode
                if (config.alertMode && dist <= config.alertRadius) {
                    boolean added = AlertOverlay.addAlert(name, (int) dist, px, py, pz);
                    if (added) {
                        long now = System.currentTimeMillis();
                        // Sounds are at least two seconds apart: with alerts at 1000 ms and 2500
                        // ms, the second is silent, and one at 3100 ms plays.
                        if (now - lastAlertSound > 2000) {
                            client.field_1724.method_5783(class_3417.field_14793.comp_349(), 1.0F, 1.5F);
                            lastAlertSound = now;
                        }
                    }
                }
            }
        });

        System.out.println("[AutoLogout] Loaded!");
    }
}
