// Stand-in for Minecraft 1.20.1's DrawContext (class_332): prints the texts, textures and tooltips it is
// asked to draw; fills and borders are not printed. Texts drawn from a String go through class_327.method_27521.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_49601(int x, int y, int width, int height, int color) {
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        // u, v and the texture's full size are ignored; only the position and drawn size are
        // printed.
        System.out.println("texture " + class_310.method_1551().method_1531().describe(texture)
                + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_51439(textRenderer, text, x, y, color, true);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        textRenderer.print("text", text, color, x + "," + y);
        return x + textRenderer.method_27525(text) + (shadow ? 1 : 0);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        // The vertex consumers are passed as null, unlike Minecraft's DrawContext, which passes
        // its own buffer.
        return textRenderer.method_27521(text, x, y, color, true, matrices.method_23760().method_23761(), null,
                class_327.class_6415.NORMAL, 0, 0xF000F0);
    }

    void drawTooltip(class_7919 tooltip, int x, int y) {
        class_310.method_1551().textRenderer.print("tooltip", tooltip.text, 0xFFFFFF, x + "," + y);
    }
}
