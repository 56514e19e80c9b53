// Stand-in for Minecraft's ScreenHandler (class_1703): the stacks in the slots a screen shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {

    public final List<class_1799> slots = new ArrayList<>();
}
