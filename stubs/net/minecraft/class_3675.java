// Stand-in for Minecraft 1.20.1's InputUtil (class_3675) and its key Type (class_307); turns a GLFW key
// name (J, BACKSPACE) into its key code.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    static int keyCode(String name) {
        // GLFW's codes of letters and digits are their ASCII codes
        if (name.length() == 1) return Character.toUpperCase(name.charAt(0));
        return name.equals("BACKSPACE") ? GLFW.GLFW_KEY_BACKSPACE : GLFW.GLFW_KEY_UNKNOWN;
    }

    public enum class_307 {
        field_1668
    }
}
