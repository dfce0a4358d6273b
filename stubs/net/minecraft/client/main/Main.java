// Stand-in for the game's start: loads the mod, then a console plays the game's part.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

public class Main {

    /**
     * Unlike the game's entry point, which parses launch options and opens a window, this ignores
     * its arguments and reads one command per line from standard input until it ends, printing
     * each command's output.
     */
    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // A command with missing or malformed arguments throws, for example "give" with no
            // slot; the loop prints the error and keeps reading.
            try { System.out.print(command(line)); } catch (RuntimeException e) { System.out.println("cannot: " + e); }
        }
    }

    /** Loads the mod's lang file and calls its client entrypoints. */
    public static void load() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
            .forEach(e -> class_2561.TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    /** Runs one command and returns what it prints. */
    public static String command(String line) {
        class_310 mc = class_310.method_1551();
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "join" -> class_412.method_36877(mc.field_1755, mc, class_639.method_2950(a[1]), new class_642(a[1], a[1], class_642.class_8678.field_45611), false);
            case "player" -> {
                class_1657 player = mc.field_1687.method_18456().stream().filter(p -> p.method_5477().getString().equals(a[1])).findFirst().orElse(null);
                if (player == null) mc.field_1687.method_18456().add(player = new class_1657(a[1]));
                player.method_5814(number(a[2]), number(a[3]), number(a[4]));
            }
            case "me" -> mc.field_1724.method_5814(number(a[1]), number(a[2]), number(a[3]));
            case "give" -> mc.field_1724.method_31548().method_5447(Integer.parseInt(a[1]), new class_1799(class_7923.field_41178.method_10223(new class_2960(a[2]))));
            case "key" -> {
                KeyBindingHelper.KEYS.stream().filter(k -> k.method_1431().equals(a[1])).forEach(k -> k.field_1661++);
                mc.method_1574();
            }
            case "tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) mc.method_1574(); }
            case "render" -> { return render(mc); }
            case "click" -> mc.field_1755.method_25402(number(a[1]), number(a[2]), 0);
            case "type" -> { for (char c : line.trim().substring(4).trim().toCharArray()) mc.field_1755.method_25400(c, 0); }
            case "scroll" -> mc.field_1755.method_25401(0, 0, 0, number(a[1]));
            case "esc" -> mc.field_1755.method_25419();
            case "size" -> {
                mc.width = Integer.parseInt(a[1]);
                mc.height = Integer.parseInt(a[2]);
                if (mc.field_1755 != null) mc.field_1755.method_25423(mc, mc.width, mc.height);
            }
            default -> { return "unknown command\n"; }
        }
        return "";
    }

    private static double number(String text) { return Double.parseDouble(text); }

    /** Your place and the HUD while in a world, then the screen, as "x,y text" lines. */
    private static String render(class_310 mc) {
        class_332 ctx = new class_332(mc.width);
        String out = "";
        if (mc.field_1724 != null) {
            out = String.format("you %.1f %.1f %.1f slot %d%n", mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321(), mc.field_1724.method_31548().selectedSlot);
            HudRenderCallback.EVENT.listeners.forEach(hud -> hud.onHudRender(ctx, 0));
        }
        if (mc.field_1755 != null) mc.field_1755.method_25394(ctx, -1, -1, 0);
        return out + String.join("\n", ctx.drawn) + (ctx.drawn.isEmpty() ? "" : "\n");
    }
}
