/*
 * Recolors text drawn by class_327's draw when the text contains the nickname and the chrome
 * effect is enabled. It does this by replacing the first int argument with a cycling hue at the
 * start of the method.
 */
package nickname.nickname.mixin;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_327;

import nickname.nickname.client.PersonaConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_327.class)
public class MixinTextRenderer {

    /**
     * ordinal 0 picks the first int argument of draw to replace.
     */
    @ModifyVariable(
            method = "draw",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private int changeColorDynamically(int color, String text) {
        PersonaConfig config = PersonaConfig.getInstance();

        // An empty nickname matches every string, so in that case all drawn text would cycle
        // color.
        if (config.enabled && config.chromeEnabled && text != null && text.contains(config.nickname)) {
            float timeFactor = 4000f / config.rgbSpeed;
            float hue = (class_156.method_658() % (long) timeFactor) / timeFactor;
            int rgb = Color.HSBtoRGB(hue, 1.0f, 1.0f) & 0xFFFFFF;
            // Keeps the caller's alpha byte: a color of 0x80FFFFFF at hue 0.25 becomes 0x8080FF00.
            int alpha = color & 0xFF000000;

            return rgb | alpha;
        }
        return color;
    }

}
