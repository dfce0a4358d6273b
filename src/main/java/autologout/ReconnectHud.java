/*
 * Reads the runner's index on each frame and, while it is not -1, draws a centred green line with
 * a one-based position, e.g. "Action 1/2: GOTO: 3 64 0".
 */
package autologout;

import autologout.actions.ActionRunner;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * While the action list runs, draws at the top center its place in the list and label.
 */
public class ReconnectHud implements HudRenderCallback {

    @Override
    public void onHudRender(class_332 ctx, float tickDelta) {
        ActionRunner runner = AutoLogoutClient.actionRunner;
        int current = runner.getCurrent();
        if (current < 0) return;
        String text = "Action " + (current + 1) + "/" + runner.getActions().size() + ": "
            + runner.getActions().get(current).getLabel();
        ctx.method_25300(class_310.method_1551().field_1772, text, ctx.method_51421() / 2, 4, 0x55FF55);
    }
}
