/*
 * Draws a hue/saturation disc pixel by pixel, then a faint square halo, a border and a marker, and
 * turns clicks and drags inside the disc into an RGB color. The angle around the center maps to
 * hue, and the distance from the center divided by the radius maps to saturation, with brightness
 * fixed at 1. Rendering and updateColor share that mapping, so the marker is placed by running the
 * stored hue and saturation back through it. Each pick reaches the callback as 0xRRGGBB with no
 * alpha byte.
 */
package nickname.nickname.client;

import java.awt.Color;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class ColorWheelWidget extends class_339 {
    /**
     * Disc radius in pixels; the widget is a square with sides twice this, so the disc just
     * touches its edges.
     */
    private final int radius;
    private final Consumer<Integer> onColorSelected;
    /**
     * Set by a click and cleared on release, so drag events recolor only during a press.
     */
    private boolean isDragging = false;
    /**
     * Starts as white, which is nonzero, so the marker is drawn before any pick: hue 0 and
     * saturation 1 put it on the disc's left edge.
     */
    private int selectedColor = 0xFFFFFF;
    private float hue = 0.0f;
    private float saturation = 1.0f;

    public ColorWheelWidget(int x, int y, int radius, Consumer<Integer> onColorSelected) {
        // Width and height are both 2 * radius; for radius 45 this gives a 90x90 widget.
        super(x, y, radius * 2, radius * 2, class_2561.method_43470("Color Wheel"));
        this.radius = radius;
        this.onColorSelected = onColorSelected;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int centerX = method_46426() + radius;
        int centerY = method_46427() + radius;

        // 1. Render Color Wheel, fading the outermost pixel ring for a smooth edge
        for (int row = 0; row < field_22759; row++) {
            for (int col = 0; col < field_22758; col++) {
                // Offsets from the center use the pixel's top-left corner, so the pixel at
                // (radius, radius) has distance 0.
                int dx = col - radius;
                int dy = row - radius;
                double distance = Math.sqrt(dx * dx + dy * dy);

                if (distance <= radius) {
                    double angle = Math.atan2(dy, dx);
                    // atan2 gives an angle in [-pi, pi], and shifting and dividing maps it to [0,
                    // 1]. A pixel straight right of center gets angle 0 and hue 0.5; a pixel
                    // straight below gets pi/2 and hue 0.75, because screen y grows downward.
                    float hue = (float) ((angle + Math.PI) / (2.0 * Math.PI));
                    float saturation = (float) (distance / radius);
                    int rgb = Color.HSBtoRGB(hue, saturation, 1.0f);

                    int alpha = 255;
                    // Only the outermost one-pixel band fades, with alpha falling linearly from
                    // 255 at radius - 1 to 0 at radius; at distance radius - 0.5 alpha is 127.
                    if (distance > radius - 1) {
                        double diff = distance - (radius - 1);
                        alpha = (int) (255 * (1.0 - diff));
                    }
                    // HSBtoRGB fills the top byte with 0xFF, so the mask clears it before the
                    // computed alpha is applied.
                    int color = (alpha << 24) | (rgb & 0x00FFFFFF);

                    // Each call fills one 1x1 cell, so a frame makes up to (2 * radius)^2 calls,
                    // 8100 for radius 45.
                    context.method_25294(method_46426() + col, method_46427() + row, method_46426() + col + 1, method_46427() + row + 1, color);
                }
            }
        }

        // 2. Render Glow (Smooth Halo)
        for (int i = 0; i < 8; i++) {
            // Alpha falls from 20 at i = 0 to 2 at i = 7, so each ring, one pixel further out than
            // the last, is fainter.
            int alpha = (int) (20 * (1.0f - (float) i / 8));
            int glowColor = (alpha << 24) | 0xFFFFFF;
            // The four calls are the top, bottom, left and right strips of ring i.
            context.method_25294(method_46426() - i - 2, method_46427() - i - 2, method_46426() + field_22758 + i + 2, method_46427() - i - 1, glowColor);
            context.method_25294(method_46426() - i - 2, method_46427() + field_22759 + i + 1, method_46426() + field_22758 + i + 2, method_46427() + field_22759 + i + 2, glowColor);
            context.method_25294(method_46426() - i - 2, method_46427() - i - 1, method_46426() - i - 1, method_46427() + field_22759 + i + 2, glowColor);
            context.method_25294(method_46426() + field_22758 + i + 1, method_46427() - i - 1, method_46426() + field_22758 + i + 2, method_46427() + field_22759 + i + 2, glowColor);
        }

        // Border Ring
        context.method_49601(method_46426(), method_46427(), field_22758, field_22759, 0xFFFFFFFF);

        // 3. Selection Indicator
        if (this.selectedColor != 0) {
            // Inverts the hue mapping, hue * 2pi - pi recovering the atan2 angle, and scales the
            // radius by saturation to find the picked point.
            double angle = (this.hue * 2.0f * Math.PI) - Math.PI;

            int indX = (int) (centerX + Math.cos(angle) * radius * this.saturation);
            int indY = (int) (centerY + Math.sin(angle) * radius * this.saturation);
            // Half-size of the marker square, so the solid white outline spans 10x10 pixels around
            // the point.
            int r = 5;

            // Selection Target
            for (int i = 1; i <= 3; i++) {
                // Three extra outlines, each one pixel larger, in low-alpha white give the marker
                // a soft edge.
                context.method_25294(indX - r - i, indY - r - i, indX + r + i, indY - r - i + 1, 0x33FFFFFF);
                context.method_25294(indX - r - i, indY + r + i - 1, indX + r + i, indY + r + i, 0x33FFFFFF);
                context.method_25294(indX - r - i, indY - r - i, indX - r - i + 1, indY + r + i, 0x33FFFFFF);
                context.method_25294(indX + r + i - 1, indY - r - i, indX + r + i, indY + r + i, 0x33FFFFFF);
            }
            context.method_25294(indX - r, indY - r, indX + r, indY - r + 1, 0xFFFFFFFF);
            context.method_25294(indX - r, indY + r - 1, indX + r, indY + r, 0xFFFFFFFF);
            context.method_25294(indX - r, indY - r, indX - r + 1, indY + r, 0xFFFFFFFF);
            context.method_25294(indX + r - 1, indY - r, indX + r, indY + r, 0xFFFFFFFF);
            // A 2x2 black dot marks the exact picked point.
            context.method_25294(indX - 1, indY - 1, indX + 1, indY + 1, 0xFF000000);
        }
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // A click starts the drag and applies the color at once, so a single click also picks a
        // color.
        isDragging = true;
        updateColor(mouseX, mouseY);
    }

    @Override
    public void method_25357(double mouseX, double mouseY) {
        isDragging = false;
    }

    @Override
    protected void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        // Drag events without a preceding press are ignored.
        if (isDragging) {
            updateColor(mouseX, mouseY);
        }
    }

    private void updateColor(double mouseX, double mouseY) {
        int centerX = method_46426() + radius;
        int centerY = method_46427() + radius;
        double dx = mouseX - centerX;
        double dy = mouseY - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);

        // Points in the square's corners, outside the disc, leave the hue, saturation and callback
        // untouched; for radius 45, an offset of (45, 45) lies about 63.6 away and is skipped.
        if (distance <= radius) {
            double angle = Math.atan2(dy, dx);
            this.hue = (float) ((angle + Math.PI) / (2.0 * Math.PI));
            // Because of the distance check the value is already at most 1, and the min keeps it
            // there.
            this.saturation = (float) Math.min(distance / radius, 1.0);
            
            // The mask strips the 0xFF alpha from HSBtoRGB, giving the 0xRRGGBB form the config
            // stores.
            int rgb = Color.HSBtoRGB(this.hue, this.saturation, 1.0f) & 0x00FFFFFF;
            this.selectedColor = rgb;
            onColorSelected.accept(rgb);
        }
    }

    /**
     * Left empty, so the widget adds nothing to narration.
     */
    @Override
    protected void method_47399(class_6382 builder) {
    }
}
