// Stand-in for the game's text.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();
    private final String text;

    private class_2561(String text) { this.text = text; }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    /**
     * Resolves TRANSLATIONS at creation; the game resolves when read.
     */
    public static class_2561 method_43471(String key) { return new class_2561(TRANSLATIONS.getOrDefault(key, key)); }
    public static class_2561 method_43473() { return new class_2561(""); }
    public String getString() { return text; }
}
