// Stand-in for Minecraft's ClientPlayerEntity (class_746): keeps the last action-bar message; there is no chat.
package net.minecraft;

public class class_746 {

    public String actionBar = "";

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar = message.getString();
    }
}
