// Stand-in for Minecraft's RegistryWrapper (class_7225): its WrapperLookup type (class_7874).
package net.minecraft;

public interface class_7225 {

    interface class_7874 {}
}
