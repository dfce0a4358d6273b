// Stand-in for the game's inventory; selectedSlot keeps its readable name.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public int selectedSlot;
    /**
     * Holds 36 slots, not the game's 41.
     */
    private final class_1799[] stacks = new class_1799[36];

    public class_1661() { Arrays.fill(stacks, new class_1799(class_1802.field_8162)); }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
