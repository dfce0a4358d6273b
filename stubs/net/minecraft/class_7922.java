// Stand-in for the game's defaulted registry.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements Iterable<T> {
    final Map<String, T> entries = new LinkedHashMap<>();

    public class_2960 method_10221(T value) {
        for (Map.Entry<String, T> e : entries.entrySet()) if (e.getValue() == value) return new class_2960(e.getKey());
        // An unregistered value gives null here, while the game's defaulted registry returns the
        // default id.
        return null;
    }

    public T method_10223(class_2960 id) { return entries.getOrDefault(id.toString(), iterator().next()); }
    @Override public Iterator<T> iterator() { return entries.values().iterator(); }
}
