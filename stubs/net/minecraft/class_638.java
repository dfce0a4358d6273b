// Stand-in for the game's client world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    private final List<class_1657> players = new ArrayList<>();

    public List<class_1657> method_18456() { return players; }

    /**
     * Nulls the handler; the game disconnects.
     */
    public void disconnect() {
        class_310.method_1551().networkHandler = null;
        System.out.println("[game] connection closed");
    }
}
