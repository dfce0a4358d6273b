// Stand-in for the game's sounds.
package net.minecraft;

public class class_3417 {
    private static final class_3414 PLING = new class_3414(new class_2960("block.note_block.pling"));
    public static final class_6880<class_3414> field_14793 = () -> PLING;
}
