/*
 * Holds the mod's settings as public fields and stores them with Gson. load fills the existing
 * object in place rather than returning a new one, so code holding a reference sees the read
 * values. The static write is also used to save the action list.
 */
package autologout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

/**
 * The settings, kept as JSON in config/autologout.json.
 */
public class LogoutConfig {

    private static final Path FILE = Path.of("config", "autologout.json");

    public boolean enabled = false;
    public int radius = 20;
    public boolean alertMode = false;
    public int alertRadius = 50;
    public List<String> whitelist = new ArrayList<>();
    public String lastServerAddress;

    /** Reads the file into this same object; a missing file leaves the defaults. */
    public void load() {
        try {
            // The instance creator hands Gson this object, so fromJson sets its fields; keys
            // absent from the file keep their current values.
            new GsonBuilder().registerTypeAdapter(LogoutConfig.class, (InstanceCreator<LogoutConfig>) type -> this)
                .create().fromJson(Files.readString(FILE), LogoutConfig.class);
        } catch (IOException e) {}
    }

    public void save() {
        write(FILE, new GsonBuilder().setPrettyPrinting().create().toJson(this));
    }

    /** Writes a file under config/, creating the folder. */
    public static void write(Path file, String json) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        } catch (IOException e) {
            System.out.println("[AutoLogout] Could not save " + file + ": " + e);
        }
    }
}
