/*
 * Owns the ordered action list that the menu edits and steps through it. start begins at index 0,
 * and each tick asks the current action whether it is done before moving on. Passing the end sets
 * the index back to -1. load and save convert the list to and from a JSON array of objects tagged
 * by "type".
 */
package autologout.actions;

import autologout.LogoutConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The action list, kept in config/autologout_actions.json and run one after another.
 */
public class ActionRunner {

    private static final Path FILE = Path.of("config", "autologout_actions.json");
    private final List<Action> actions = new ArrayList<>();
    // Index of the running action, -1 while the list is not running.
    private int current = -1;

    public List<Action> getActions() { return actions; }
    public int getCurrent() { return current; }

    // Each object is read back by its type; a missing file leaves the list empty
    public void load() {
        actions.clear();
        try {
            for (JsonElement e : JsonParser.parseString(Files.readString(FILE)).getAsJsonArray()) {
                JsonObject j = e.getAsJsonObject();
                // Unknown type strings are skipped; a missing key makes get return null, and the
                // call on it then throws.
                switch (j.get("type").getAsString()) {
                    case "goto" -> actions.add(new GotoAction(j.get("x").getAsInt(), j.get("y").getAsInt(), j.get("z").getAsInt()));
                    case "swap_slot" -> actions.add(new SwapSlotAction(j.get("slot").getAsInt()));
                    case "swap_item" -> actions.add(new SwapItemAction(j.get("item").getAsString()));
                }
            }
        } catch (IOException e) {}
    }

    public void save() {
        JsonArray array = new JsonArray();
        for (Action action : actions) array.add(action.toJson());
        LogoutConfig.write(FILE, array.toString());
    }

    public void start() {
        // Calling start again mid-run goes back to the first action.
        current = -1;
        next();
    }

    public void tick() {
        if (current < 0) return;
        // The bounds check covers a list that shrank during the run; the index then moves past the
        // end and resets.
        if (current >= actions.size() || actions.get(current).tick()) next();
    }

    private void next() {
        current++;
        // An empty list goes straight from 0 to -1, so nothing shows as running.
        if (current < actions.size()) actions.get(current).start();
        else current = -1;
    }
}
