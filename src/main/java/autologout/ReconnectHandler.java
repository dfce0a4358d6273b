/*
 * Runs in two phases driven by tick, which must be called every client tick. onDisconnect stores
 * the address and starts a 100-tick countdown, and the tick that brings it to zero opens the
 * connection. The first later tick with a player present clears the address and starts the action
 * list. A null address means nothing is pending.
 */
package autologout;

import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_639;
import net.minecraft.class_642;

/**
 * Reconnects to the server after an auto-logout, then starts the action list once the player is
 * back in a world.
 */
public class ReconnectHandler {

    private static String address;
    private static int countdown = 0;

    public static void onDisconnect(String serverAddress) {
        if (serverAddress == null) return;
        address = serverAddress;
        countdown = 100;
    }

    public static void tick() {
        if (address == null) return;
        class_310 client = class_310.method_1551();
        if (countdown > 0) {
            if (--countdown == 0) {
                class_412.method_36877(client.field_1755, client, class_639.method_2950(address),
                    new class_642(address, address, class_642.class_8678.field_45611), false);
            }
        } else if (client.field_1724 != null) {
            // Back in a world: the list runs once
            address = null;
            AutoLogoutClient.actionRunner.start();
        }
    }
}
