/*
 * Builds the settings screen from the shared config and action list each time it is set up. Every
 * widget writes straight into those shared objects as it changes, so closing only has to save
 * them. Each action gets a row with an X that removes it, plus an edit field for Goto and Slot
 * actions. Adding or removing an action calls rebuild so the rows are laid out again. + Item hands
 * off to an item picker whose callback adds the action and reopens this screen.
 */
package autologout;

import autologout.actions.Action;
import autologout.actions.GotoAction;
import autologout.actions.SwapItemAction;
import autologout.actions.SwapSlotAction;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

/**
 * The settings menu: both modes, both radii, the whitelist and the actions. Done and Escape save.
 */
public class LogoutScreen extends class_437 {

    public LogoutScreen() {
        super(class_2561.method_43470("AutoLogout"));
    }

    @Override
    protected void method_25426() {
        LogoutConfig config = AutoLogoutClient.config;
        List<Action> actions = AutoLogoutClient.actionRunner.getActions();
        // Widgets are placed around the centre x; a 427 px wide screen gives cx 213, so the left
        // column starts at 58.
        int cx = this.field_22789 / 2;

        button(onOff("Auto Logout", config.enabled), cx - 155, 20, 150, btn -> {
            config.enabled = !config.enabled;
            btn.method_25355(class_2561.method_43470(onOff("Auto Logout", config.enabled)));
        });
        button(onOff("Alert Mode", config.alertMode), cx + 5, 20, 150, btn -> {
            config.alertMode = !config.alertMode;
            btn.method_25355(class_2561.method_43470(onOff("Alert Mode", config.alertMode)));
        });

        // The listener fires on each text change, so typing 35 sets 3 and then 35.
        field(cx - 80, 46, 50, String.valueOf(config.radius), text -> positive(text, v -> config.radius = v));
        field(cx + 105, 46, 50, String.valueOf(config.alertRadius), text -> positive(text, v -> config.alertRadius = v));
        // Comma-separated names; blanks between commas are dropped
        field(cx - 80, 68, 235, String.join(", ", config.whitelist), text -> {
            // The list is rebuilt from scratch on each edit, so "Alex, Bob" gives exactly Alex and
            // Bob, in the order typed.
            config.whitelist.clear();
            for (String name : text.split(",")) if (!name.isBlank()) config.whitelist.add(name.trim());
        });

        for (int i = 0; i < actions.size(); i++) {
            Action action = actions.get(i);
            // Rows start at y 92 and step 22, matching the labels drawn at 96 + i * 22 in
            // method_25394.
            int y = 92 + i * 22;
            if (action instanceof GotoAction g) {
                field(cx, y, 100, g.getX() + " " + g.getY() + " " + g.getZ(), text -> {
                    // Needs exactly three whole numbers split by spaces, e.g. "1 2 3". All three
                    // parse before any is set, so a bad z also leaves x and y unchanged.
                    String[] p = text.trim().split("\\s+");
                    if (p.length != 3) return;
                    try {
                        int px = Integer.parseInt(p[0]), py = Integer.parseInt(p[1]), pz = Integer.parseInt(p[2]);
                        g.setX(px); g.setY(py); g.setZ(pz);
                    } catch (NumberFormatException e) {}
                });
            } else if (action instanceof SwapSlotAction s) {
                // Typed one-based as the label shows it, 1-9
                field(cx, y, 100, String.valueOf(s.getSlot() + 1), text -> positive(text, v -> { if (v <= 9) s.setSlot(v - 1); }));
            }
            // The removal changes the shared list at once, before any save; rebuild is needed
            // because the other rows' widgets were placed for the old list.
            button("X", cx + 105, y, 20, btn -> {
                actions.remove(action);
                rebuild();
            });
        }

        int by = this.field_22790 - 24;
        button("+ Goto", cx - 155, by, 70, btn -> {
            class_746 player = this.field_22787.field_1724;
            // Each coordinate is floored, so a player at 4.5 70 -2.5 gives 4 70 -3; with no player
            // the target is 0 0 0.
            actions.add(player == null ? new GotoAction(0, 0, 0) : new GotoAction((int) Math.floor(player.method_23317()),
                (int) Math.floor(player.method_23318()), (int) Math.floor(player.method_23321())));
            rebuild();
        });
        button("+ Slot", cx - 75, by, 70, btn -> {
            actions.add(new SwapSlotAction(0));
            rebuild();
        });
        // The picked id becomes an item action; Back returns here and adds nothing
        button("+ Item", cx + 5, by, 70, btn -> this.field_22787.method_1507(new ItemSelectorScreen(this, id -> {
            actions.add(new SwapItemAction(id));
            // Reopening this screen sets it up again, so the new action gets a row.
            this.field_22787.method_1507(this);
        })));
        button("Done", cx + 85, by, 70, btn -> this.method_25419());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        int cx = this.field_22789 / 2;
        // The labels sit 4 px below the top of their fields (50 against 46, 72 against 68).
        ctx.method_25300(this.field_22793, this.field_22785.getString(), cx, 6, 0xFFFFFF);
        ctx.method_25303(this.field_22793, "Radius", cx - 155, 50, 0xAAAAAA);
        ctx.method_25303(this.field_22793, "Alert radius", cx + 5, 50, 0xAAAAAA);
        ctx.method_25303(this.field_22793, "Whitelist", cx - 155, 72, 0xAAAAAA);
        // Labels are read from the list on every frame, so a Goto label shows coordinates as soon
        // as they are typed.
        List<Action> actions = AutoLogoutClient.actionRunner.getActions();
        for (int i = 0; i < actions.size(); i++)
            ctx.method_25303(this.field_22793, actions.get(i).getLabel(), cx - 155, 96 + i * 22, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // Done and Escape both end here; the edits already sit in the shared objects, so this only
        // writes them to disk.
        AutoLogoutClient.config.save();
        AutoLogoutClient.actionRunner.save();
        this.field_22787.method_1507(null);
    }

    private void rebuild() {
        // Hands the current client and size back to the screen's setup entry so the rows are built
        // for the changed list.
        this.method_25423(this.field_22787, this.field_22789, this.field_22790);
    }

    private void button(String label, int x, int y, int w, class_4185.class_4241 onPress) {
        this.method_37063(class_4185.method_46430(class_2561.method_43470(label), onPress).method_46434(x, y, w, 20).method_46431());
    }

    private void field(int x, int y, int w, String text, Consumer<String> onChange) {
        class_342 field = new class_342(this.field_22793, x, y, w, 16, class_2561.method_43473());
        // The text is set before the listener is attached, so the starting value does not pass
        // through onChange.
        field.method_1852(text);
        field.method_1863(onChange);
        this.method_37063(field);
    }

    private static String onOff(String name, boolean on) {
        return name + ": " + (on ? "ON" : "OFF");
    }

    /** Text that is not a whole number above 0 leaves the value as it was. */
    private static void positive(String text, IntConsumer set) {
        try {
            int v = Integer.parseInt(text.trim());
            if (v > 0) set.accept(v);
        } catch (NumberFormatException e) {}
    }
}
