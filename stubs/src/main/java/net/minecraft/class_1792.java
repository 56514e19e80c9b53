// Stand-in for Minecraft's Item (class_1792): its id is kept by the item registry.
package net.minecraft;

public class class_1792 {}
