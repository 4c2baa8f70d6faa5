/*
 * Static helpers for the local player's display. getCustomName replaces a name with the configured
 * nickname in the configured color, only for the client's own player and only while the nickname
 * is enabled. renderGifOverlay, when the GIF option is on and a frame exists, wraps a translate
 * and a scale in a balanced push and pop of the matrix stack.
 */
package nickname.nickname.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class NicknameRenderer {
    public static class_2561 getCustomName(class_746 player, class_2561 originalName) {
        PersonaConfig config = PersonaConfig.getInstance();
        // Any other player, or the disabled state, keeps the original text unchanged.
        if (!config.enabled || !player.equals(class_310.method_1551().field_1724)) {
            return originalName;
        }

        class_5250 customName = class_2561.method_43470(config.nickname);
        // The 0xRRGGBB value becomes the text color on an empty style, so any styling the original
        // name had is dropped.
        customName.method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(config.nicknameColor)));
        return customName;
    }

    public static void renderGifOverlay(class_4587 matrices, class_4597 vertexConsumers, int light) {
        PersonaConfig config = PersonaConfig.getInstance();
        if (!config.useGif) return;

        // The first call may start the GIF load.
        class_2960 currentFrame = GifDecoder.getInstance().getCurrentFrame();
        if (currentFrame != null) {
            // The push and pop are paired, so the matrix stack has the same depth on return.
            matrices.method_22903();
            matrices.method_46416(0.0f, 0.7f, 0.0f);
            matrices.method_22905(0.04f, 0.02f, 1.0f);
            matrices.method_22909();
        }
    }
}
