// Stand-in for Minecraft 1.20.1's TextRenderer (class_327): 6 pixels a character, 9 a line; prints what it draws,
// each part of a text with its colour (a style's colour wins); a mixin target.
package net.minecraft;

import java.util.Optional;

import org.joml.Matrix4f;

/**
 * Gives every character 6 pixels of width, where the game uses each glyph's own width. Drawing
 * prints the text and ignores the matrix, buffers, layer, background and light.
 */
public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        print("text", class_2561.method_43470(text), color, (int) x + "," + (int) y);
        return (int) x + method_1727(text) + (shadow ? 1 : 0);
    }

    void print(String kind, class_2561 text, int color, String at) {
        StringBuilder line = new StringBuilder(kind);
        int[] last = {-1};
        text.method_27658((style, part) -> {
            if (part.isEmpty()) return Optional.empty();
            int rgb = style.color() != null ? style.color().rgb() : color;
            if ((rgb & 0xFFFFFF) != last[0]) {
                if (last[0] >= 0) line.append(String.format("\" #%06X", last[0]));
                line.append(" \"");
                last[0] = rgb & 0xFFFFFF;
            }
            line.append(part);
            return Optional.empty();
        }, class_2583.field_24360);
        if (last[0] >= 0) line.append(String.format("\" #%06X", last[0]));
        System.out.println(line + " at " + at);
    }

    public enum class_6415 {
        NORMAL
    }
}
