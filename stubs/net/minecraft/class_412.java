// Stand-in for the game's connect screen: joins at once, in a new world, at spawn.
package net.minecraft;

public class class_412 {
    /**
     * The parent screen and quickPlay flag are ignored here, while the game shows a connecting
     * screen that can return to the parent.
     */
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay) {
        client.field_1687 = new class_638();
        client.field_1687.method_18456().add(client.field_1724 = new class_746("Player"));
        client.serverEntry = info;
        client.networkHandler = new class_634();
        System.out.println("[game] connected to " + address);
        client.method_1507(null);
    }
}
