// Stand-in for Minecraft's InventoryScreen (class_490): the survival inventory, with an empty inventory.
package net.minecraft;

public class class_490 extends class_465 {

    public class_490(class_746 player) {
        super(new class_1703(), class_2561.method_43471("container.crafting"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
