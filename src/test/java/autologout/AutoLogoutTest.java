/*
 * Drives the mod through a console harness: run passes a text command (tick, join, player, key,
 * click, type, render) to Main.command and returns its output, and render lists each drawn string
 * as "x,y text". Each test starts with default config, an empty action list and a joined local
 * world. Files under config/ persist between tests, so saved() and savedLabels() read back what
 * the code last wrote. click finds a drawn line by its exact text and clicks its coordinates.
 */
package autologout;

import static org.junit.jupiter.api.Assertions.*;

import autologout.actions.Action;
import autologout.actions.ActionRunner;
import autologout.actions.GotoAction;
import autologout.actions.SwapItemAction;
import autologout.actions.SwapSlotAction;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

/** Loads the mod as the console does, then plays it with console commands. */
class AutoLogoutTest {

    static final class_310 mc = class_310.method_1551();

    @BeforeAll
    static void start() throws Exception {
        Main.load();
    }

    @BeforeEach
    void reset() {
        // A new config object gives defaults without touching the file; the runner is cleared in
        // place because other code reads it through the same static field.
        AutoLogoutClient.config = new LogoutConfig();
        AutoLogoutClient.actionRunner.getActions().clear();
        // Lets a reconnect left by an earlier test happen first
        run("tick 101");
        // The layout coordinates the tests click on assume this 427 x 240 size.
        run("size 427 240");
        run("join localhost");
    }

    @Test
    void toggleKeyFlipsSavesAndSays() throws Exception {
        Files.deleteIfExists(Path.of("config", "autologout.json"));
        // With the file deleted, loading keeps the defaults, so radius reads 20.
        assertEquals(20, saved().radius);
        run("key key.autologout.toggle");
        assertTrue(saved().enabled);
        run("key key.autologout.toggle");
        assertFalse(saved().enabled);
        assertEquals(List.of("[chat] Auto logout enabled (radius 20)", "[chat] Auto logout disabled"), mc.field_1724.log);
    }

    @Test
    void playerInRadiusLogsOutOnTheEleventhTick() {
        class_746 me = mc.field_1724;
        AutoLogoutClient.config.enabled = true;
        // Steve is 5 blocks away along x, inside the default radius of 20.
        run("player Steve 5 64 0");
        run("tick 11");
        assertEquals(List.of("[chat] Steve detected at 5 blocks, logging out"), me.log);
        assertNull(mc.field_1687);
        assertEquals("Play Multiplayer", mc.field_1755.field_22785.getString());
        // The logout turns auto logout off in the saved file and records the address used for
        // reconnecting.
        assertFalse(saved().enabled);
        assertEquals("localhost", saved().lastServerAddress);
        // The scan that logged out reset the count: ten ticks pass, the eleventh scans
        run("join localhost");
        AutoLogoutClient.config.enabled = true;
        run("player Steve 5 64 0");
        run("tick 10");
        // Ten ticks leave the world loaded, and the disconnect log from the first logout is still
        // drawn.
        assertTrue(run("render").contains(" left for Steve (5m)"));
        run("tick");
        assertNull(mc.field_1687);
    }

    @Test
    void alertModeSoundsOncePerNewEntryAndTwoSeconds() {
        AutoLogoutClient.config.alertMode = true;
        run("player Alex 30 64 0");
        run("tick 11");
        String hud = run("render");
        // Alex at 30 blocks is inside the default alert radius of 50, and only alert mode is on.
        assertTrue(hud.contains(" ! Alex 30m at 30 64 0"));
        assertTrue(hud.contains("Nearest: Alex 30m"));
        run("player Bob 40 64 0");
        run("tick 11");
        // A second new name 11 ticks later still leaves exactly one sound in the log.
        assertEquals(List.of("[sound] minecraft:block.note_block.pling"), mc.field_1724.log);
    }

    @Test
    void whitelistedNamesAreIgnored() {
        AutoLogoutClient.config.enabled = AutoLogoutClient.config.alertMode = true;
        AutoLogoutClient.config.whitelist.add("Friend");
        run("player Friend 1 64 0");
        // Friend at 1 block triggers neither a logout nor an alert over two scans.
        run("tick 22");
        assertTrue(mc.field_1724.log.isEmpty());
    }

    @Test
    void alertExpiresAfterAFewSeconds() throws InterruptedException {
        // The second add within three seconds only refreshes the entry; after 3.1 s it has
        // expired, so the name counts as new again.
        assertTrue(AlertOverlay.addAlert("Dora", 5, 0, 64, 0));
        assertFalse(AlertOverlay.addAlert("Dora", 4, 0, 64, 0));
        Thread.sleep(3100);
        assertTrue(AlertOverlay.addAlert("Dora", 4, 0, 64, 0));
    }

    @Test
    void reconnectsAfterCountdownThenRunsActionsInOrder() {
        AutoLogoutClient.actionRunner.getActions().addAll(List.of(new GotoAction(3, 64, 0), new SwapSlotAction(2)));
        AutoLogoutClient.config.enabled = true;
        run("player Steve 2 64 0");
        // Ticks one at a time until the logout lands, so the 100-tick countdown is counted from
        // that point.
        for (int i = 0; i < 11 && mc.field_1687 != null; i++) run("tick");
        // After 99 more ticks the countdown stands at 1; the next tick connects.
        run("tick 99");
        assertNull(mc.field_1687);
        run("tick");
        assertNotNull(mc.field_1687);
        // The first tick with a player present starts the runner.
        run("tick");
        assertTrue(run("render").contains("Action 1/2: GOTO: 3 64 0"));
        run("tick 30");
        // Within 1.5 of x 3.5, the middle of block 3, with the forward key released.
        assertTrue(Math.abs(mc.field_1724.method_23317() - 3.5) < 1.5);
        assertFalse(mc.field_1690.field_1894.method_1434());
        assertEquals(2, mc.field_1724.method_31548().selectedSlot);
        // Slot 2 is selected and the list has ended, so no action line is drawn.
        assertFalse(run("render").contains("Action"));
    }

    @Test
    void itemActionSelectsTheHotbarSlotHoldingTheItem() {
        AutoLogoutClient.actionRunner.getActions().add(new SwapItemAction("minecraft:bread"));
        // The item lands in hotbar slot 5, and start selects it at once without a tick.
        run("give 5 bread");
        AutoLogoutClient.actionRunner.start();
        assertEquals(5, mc.field_1724.method_31548().selectedSlot);
    }

    @Test
    void everyActionTypeRoundTripsThroughTheFile() {
        AutoLogoutClient.actionRunner.getActions().addAll(List.of(new GotoAction(1, 2, 3), new SwapSlotAction(4), new SwapItemAction("minecraft:apple")));
        AutoLogoutClient.actionRunner.save();
        // Labels come from objects reloaded from the file; slot 4 shows as 5 because labels are
        // one-based.
        assertEquals(List.of("GOTO: 1 2 3", "HOTBAR SLOT: 5", "ITEM: minecraft:apple"), savedLabels());
    }

    @Test
    void menuTogglesAndFieldsWriteTheSavedConfig() {
        AutoLogoutClient.config.whitelist.add("Old");
        run("key key.autologout.open_menu");
        click("Auto Logout: OFF");
        click("Alert Mode: OFF");
        assertTrue(run("render").contains("Auto Logout: ON"));
        // Clicking a field by its current text focuses it, and type then gives it new text.
        click("20");
        run("type 35");
        click("50");
        // -5 is not above 0, so the alert radius stays 50.
        run("type -5");
        click("Old");
        // The whitelist is rebuilt from the typed text, so Old is gone.
        run("type Alex, Bob");
        click("Done");
        assertNull(mc.field_1755);
        LogoutConfig config = saved();
        assertTrue(config.enabled && config.alertMode);
        assertEquals(35, config.radius);
        assertEquals(50, config.alertRadius);
        assertEquals(List.of("Alex", "Bob"), config.whitelist);
    }

    @Test
    void menuAddsEditsAndRemovesActions() {
        // The Goto button floors this position to 4 70 -3.
        run("me 4.5 70 -2.5");
        run("key key.autologout.open_menu");
        click("+ Goto");
        click("+ Slot");
        click("4 70 -3");
        // Two numbers are not three, so the Goto target stays 4 70 -3.
        run("type 1 2");
        click("1");
        // The Slot field shows 1 for slot 0; typing 4 stores slot 3, labelled HOTBAR SLOT: 4.
        run("type 4");
        assertTrue(run("render").contains("GOTO: 4 70 -3"));
        click("X");
        // Escape saves just as Done does.
        run("esc");
        assertEquals(List.of("HOTBAR SLOT: 4"), savedLabels());
    }

    @Test
    void pickedItemBecomesAnItemActionAndBackAddsNothing() {
        run("key key.autologout.open_menu");
        click("+ Item");
        run("type bread");
        click("[minecraft:bread]");
        click("+ Item");
        // Back returns without calling the pick callback, so only the bread action is saved.
        click("Back");
        click("Done");
        assertEquals(List.of("ITEM: minecraft:bread"), savedLabels());
    }

    @Test
    void scrollingStaysWithinTheRows() {
        run("key key.autologout.open_menu");
        click("+ Item");
        // One row of nine shows, of two
        run("size 427 100");
        run("scroll -5");
        // Scrolling down past the end stops on the last row and scrolling up stops on the first,
        // checked by what sits at 133,43.
        assertTrue(run("render").contains("133,43 [minecraft:golden_apple]"));
        run("scroll 5");
        assertTrue(run("render").contains("133,43 [minecraft:stone]"));
    }

    static String run(String line) { return Main.command(line); }

    /**
     * A fresh object reads the file, so this shows what was written rather than the live config.
     */
    static LogoutConfig saved() {
        LogoutConfig config = new LogoutConfig();
        config.load();
        return config;
    }

    static List<String> savedLabels() {
        ActionRunner runner = new ActionRunner();
        runner.load();
        return runner.getActions().stream().map(Action::getLabel).toList();
    }

    /** Clicks where the text is drawn. */
    static void click(String text) {
        // Only the text after the first space must match, exactly.
        for (String line : run("render").split("\n")) {
            int space = line.indexOf(' ');
            if (line.substring(space + 1).equals(text)) {
                // The comma becomes a space, e.g. "10,20 Done" turns into "click 10 20".
                run("click " + line.substring(0, space).replace(',', ' '));
                return;
            }
        }
        fail(text + " is not drawn");
    }
}
