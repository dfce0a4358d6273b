// Stand-in for the game's server address.
package net.minecraft;

public class class_639 {
    private final String address;

    private class_639(String address) { this.address = address; }
    /**
     * The text is kept whole here, while the game's parser splits host from port, defaulting to
     * 25565.
     */
    public static class_639 method_2950(String address) { return new class_639(address); }
    @Override public String toString() { return address; }
}
