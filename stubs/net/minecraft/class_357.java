// Stand-in for Minecraft 1.20.1's SliderWidget (class_357): a value from 0 to 1, set from the mouse's x.
package net.minecraft;

/**
 * Sets its value only from mouse clicks and drags. The game's slider also steps its value with the
 * left and right arrow keys.
 */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        setValueFromMouse(mouseX);
    }

    private void setValueFromMouse(double mouseX) {
        double value = Math.min(Math.max((mouseX - (method_46426() + 4)) / (field_22758 - 8), 0), 1);
        if (value != field_22753) {
            field_22753 = value;
            method_25344();
        }
        method_25346();
    }
}
