/*
 * On each frame, finds the closest player in the loaded world other than the local one and draws
 * its name and distance. The distance is cut to whole blocks, and the line is right-aligned 4 px
 * from the screen edge.
 */
package autologout;

import java.util.Comparator;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Draws the nearest other player's name and whole distance at the top right; nothing when there
 * is none.
 */
public class NearestPlayerHud implements HudRenderCallback {

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;
        client.field_1687.method_18456().stream().filter(p -> p != client.field_1724)
            .min(Comparator.comparingDouble(p -> client.field_1724.method_5739(p))).ifPresent(nearest -> {
                String text = "Nearest: " + nearest.method_5477().getString() + " " + (int) client.field_1724.method_5739(nearest) + "m";
                // x is screen width minus text width minus 4, e.g. width 427 and a 90 px text give
                // 333.
                ctx.method_25303(client.field_1772, text, ctx.method_51421() - client.field_1772.method_1727(text) - 4, 4, 0xFFFFFF);
            });
    }
}
