// Stand-in for Minecraft's FeatureSet (class_7699): one set of enabled features per world.
package net.minecraft;

public final class class_7699 {}
