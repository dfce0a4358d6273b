/*
 * Reflection helpers that call game APIs whose names or signatures differ between game versions.
 * Each method tries one form, then falls back to others, and swallows every exception so a failed
 * attempt just moves to the next. Callers get no error signal: the slot and disconnect helpers may
 * do nothing, and createKeyBinding can return null.
 */
package autologout;

import net.minecraft.class_1661;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;

public class Compat {

    public static void setSelectedSlot(class_1661 inv, int slot) {
        // The slot is clamped to 0..8, so 12 becomes 8 and -3 becomes 0.
        int s = Math.max(0, Math.min(8, slot));
        // Attempts run in order: public field, public setter, then the declared field forced
        // accessible; the first that succeeds returns.
        try {
            java.lang.reflect.Field field = class_1661.class.getField("selectedSlot");
            field.setInt(inv, s);
            return;
        } catch (Exception e) {}
        try {
            java.lang.reflect.Method method = class_1661.class.getMethod("setSelectedSlot", int.class);
            method.invoke(inv, s);
            return;
        } catch (Exception e) {}
        try {
            java.lang.reflect.Field field = class_1661.class.getDeclaredField("selectedSlot");
            field.setAccessible(true);
            field.setInt(inv, s);
        } catch (Exception e) {}
    }

    public static class_243 getPlayerPos(class_746 player) {
        try {
            // When no public getPos exists, the vector is built from the player's three coordinate
            // getters.
            return (class_243) player.getClass().getMethod("getPos").invoke(player);
        } catch (Exception e) {
            return new class_243(player.method_23317(), player.method_23318(), player.method_23321());
        }
    }

    public static void disconnectFromWorld(class_310 client) {
        if (client.field_1687 == null) return;
        try {
            client.field_1687.getClass().getMethod("disconnect").invoke(client.field_1687);
            return;
        } catch (Exception e) {}
        try {
            // Fallback: finds a one-argument disconnect whose parameter type name contains "Text"
            // and passes that type's static empty() value.
            for (java.lang.reflect.Method m : client.field_1687.getClass().getMethods()) {
                if (m.getName().equals("disconnect") && m.getParameterCount() == 1) {
                    Class<?> paramType = m.getParameterTypes()[0];
                    if (paramType.getName().contains("Text")) {
                        Object empty = paramType.getMethod("empty").invoke(null);
                        m.invoke(client.field_1687, empty);
                        return;
                    }
                }
            }
        } catch (Exception ex) {}
    }

    public static void disconnectClient(class_310 client) {
        try {
            client.getClass().getMethod("disconnect").invoke(client);
            return;
        } catch (Exception e) {}
        try {
            // getMethods gives no defined order, so whichever disconnect overload comes first with
            // 0, 1 or 2 parameters is invoked. Two-parameter forms get (null, false) and non-Text
            // one-parameter forms get null; other parameter counts are skipped.
            for (java.lang.reflect.Method m : client.getClass().getMethods()) {
                if (m.getName().equals("disconnect")) {
                    if (m.getParameterCount() == 0) {
                        m.invoke(client);
                        return;
                    } else if (m.getParameterCount() == 2) {
                        m.invoke(client, null, false);
                        return;
                    } else if (m.getParameterCount() == 1) {
                        Class<?> pt = m.getParameterTypes()[0];
                        if (pt.getName().contains("Text")) {
                            Object empty = pt.getMethod("empty").invoke(null);
                            m.invoke(client, empty);
                            return;
                        } else {
                            m.invoke(client, new Object[]{null});
                            return;
                        }
                    }
                }
            }
        } catch (Exception ex) {}
    }

    public static class_304 createKeyBinding(String name, class_3675.class_307 type, int code, String category) {
        try {
            java.lang.reflect.Constructor<class_304> c = class_304.class.getConstructor(
                String.class, class_3675.class_307.class, int.class, String.class);
            return c.newInstance(name, type, code, category);
        } catch (Exception e) {}
        try {
            for (java.lang.reflect.Constructor<?> constructor : class_304.class.getConstructors()) {
                if (constructor.getParameterCount() == 4) {
                    Class<?>[] params = constructor.getParameterTypes();
                    // For constructors whose fourth parameter is an enum, the category string
                    // argument is discarded. The constant whose name contains "MISC" is used, or
                    // else the enum's first constant.
                    if (params[3].isEnum()) {
                        Object miscCategory = null;
                        for (Object ec : params[3].getEnumConstants()) {
                            if (ec.toString().toUpperCase().contains("MISC")) {
                                miscCategory = ec;
                                break;
                            }
                        }
                        if (miscCategory == null) miscCategory = params[3].getEnumConstants()[0];
                        return (class_304) constructor.newInstance(name, type, code, miscCategory);
                    }
                }
            }
        } catch (Exception e) {}
        // Reached when no constructor matched; onInitializeClient passes the result straight to
        // registerKeyBinding.
        return null;
    }
}
