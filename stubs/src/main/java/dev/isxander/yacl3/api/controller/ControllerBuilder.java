// Stand-in for YACL's ControllerBuilder: makes the widget that edits an option on the settings screen.
package dev.isxander.yacl3.api.controller;

import net.minecraft.class_339;

public interface ControllerBuilder<T> {

    class_339 build(int x, int y);
}
