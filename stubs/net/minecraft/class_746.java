// Stand-in for the game's local player: chat lines and sounds are printed and kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1657 {
    public final List<String> log = new ArrayList<>();

    public class_746(String name) { super(name); }
    /**
     * The overlay flag is ignored here, while the game shows overlay messages above the hotbar
     * instead of in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) { print("[chat] " + message.getString()); }
    public void method_5783(class_3414 sound, float volume, float pitch) { print("[sound] " + sound.method_14833()); }
    private void print(String line) { log.add(line); System.out.println(line); }
}
