// Stand-in for Minecraft's SearchManager (class_1124): the stand-in's search reads the search tab itself.
package net.minecraft;

public final class class_1124 {}
