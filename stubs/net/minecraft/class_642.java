// Stand-in for the game's server entry.
package net.minecraft;

public class class_642 {
    public String field_3752, field_3761;

    /**
     * The type argument is dropped here, while the game's server entry stores it.
     */
    public class_642(String name, String address, class_8678 type) { field_3752 = name; field_3761 = address; }

    public enum class_8678 { field_45611 }
}
