// Stand-in for the game's button, which is also its own builder here.
package net.minecraft;

public class class_4185 extends class_339 {
    private class_4241 onPress;

    public static class_4185 method_46430(class_2561 message, class_4241 onPress) {
        class_4185 button = new class_4185();
        button.message = message;
        button.onPress = onPress;
        return button;
    }

    /**
     * Without this call the button keeps zero size here, while the game's builder defaults to 150
     * by 20.
     */
    public class_4185 method_46434(int x, int y, int width, int height) { bounds(x, y, width, height); return this; }
    public class_4185 method_46431() { return this; }
    @Override void onClick() { onPress.onPress(this); }

    public interface class_4241 { void onPress(class_4185 button); }
}
