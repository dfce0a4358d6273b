// Stand-in for the game's player, with the entity members it inherits.
package net.minecraft;

public class class_1657 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    private double x, y = 64, z;
    private float yaw, pitch;
    public float field_6241;

    public class_1657(String name) { this.name = name; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return inventory; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    /**
     * Only stores the coordinates; the game also moves the bounding box.
     */
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_5739(class_1657 o) { return (float) Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z)); }
}
