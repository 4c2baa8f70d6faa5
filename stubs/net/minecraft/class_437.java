// Stand-in for Minecraft 1.20.1's Screen (class_437): its widgets, the mouse and keys handed to them, and
// the tooltip of the widget under the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    private final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.textRenderer;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(child -> child.method_25394(context, mouseX, mouseY, delta));
        class_339 hovered = childAt(mouseX, mouseY);
        if (hovered != null && hovered.tooltip != null) context.drawTooltip(hovered.tooltip, mouseX, mouseY);
    }

    /**
     * Draws nothing here; Minecraft dims the screen with a gradient over a world, or draws its
     * background texture otherwise.
     */
    public void method_25434(class_332 context) {
    }

    private class_339 childAt(double x, double y) {
        return children.stream().filter(child -> child.isMouseOver(x, y)).findFirst().orElse(null);
    }

    void mouse(String action, int x, int y, int deltaX, int deltaY) {
        if (action.equals("click")) {
            focused = childAt(x, y);
            if (focused != null) focused.method_25348(x, y);
        } else if (focused != null && action.equals("drag")) {
            focused.method_25349(x, y, deltaX, deltaY);
        } else if (focused != null && action.equals("release")) {
            focused.method_25357(x, y);
        }
    }

    void keyPressed(int key) {
        if (focused != null) focused.keyPressed(key);
    }

    void charTyped(char character) {
        if (focused != null) focused.charTyped(character);
    }

    /**
     * Minecraft's Screen keeps Object's toString; here it gives the title text.
     */
    @Override
    public String toString() {
        return title.getString();
    }
}
