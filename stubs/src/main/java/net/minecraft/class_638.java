// Stand-in for Minecraft's ClientWorld (class_638): the enabled features and registries of the world.
package net.minecraft;

public class class_638 {

    public final class_7699 features = new class_7699();
    public final class_7225.class_7874 registries = new class_7225.class_7874() {};
}
