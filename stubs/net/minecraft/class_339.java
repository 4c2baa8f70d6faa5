// Stand-in for Minecraft 1.20.1's ClickableWidget (class_339): position, size, message and tooltip; the
// screen hands it the mouse. By default it draws its message centred.
package net.minecraft;

public abstract class class_339 {
    protected int field_22758;
    protected int field_22759;
    /**
     * x and y are fixed here; Minecraft's widget can be moved.
     */
    private final int x;
    private final int y;
    private class_2561 message;
    class_7919 tooltip;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(class_310.method_1551().textRenderer, message, x + field_22758 / 2,
                y + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    protected void method_47399(class_6382 builder) {
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public void method_25357(double mouseX, double mouseY) {
    }

    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
    }

    /**
     * Active and visible states are ignored, unlike Minecraft, where an inactive or hidden widget
     * never counts as under the mouse.
     */
    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    void keyPressed(int key) {
    }

    void charTyped(char character) {
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return field_22758; }
    public int method_25364() { return field_22759; }
    public boolean method_49606() { return hovered; }
    public class_2561 method_25369() { return message; }
    public void method_25355(class_2561 message) { this.message = message; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
}
