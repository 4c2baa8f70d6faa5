/*
 * Intercepts every drawTextWithShadow call inside render. When the drawn text contains the
 * field_1724 player's profile name, it draws a GIF frame or the nickname instead. GIF mode takes
 * priority: if it is on but no frame is available, the nickname branch is skipped as well and the
 * original text is drawn. Both replacements paint a black background 50 pixels wide first.
 */
package nickname.nickname.mixin;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_355;

import nickname.nickname.client.GifDecoder;
import nickname.nickname.client.PersonaConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_355.class)
public class MixinPlayerListHud {
    @Redirect(
            method = "render",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTextWithShadow(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;III)I")
    )
    private int redirectPlayerNameRender(class_332 context,
                                         class_327 textRenderer,
                                         class_2561 text,
                                         int x, int y, int color) {
        PersonaConfig config = PersonaConfig.getInstance();
        class_310 client = class_310.method_1551();

        // Matching is by substring, so any text that contains the name, including a longer name,
        // is replaced too.
        if (client.field_1724 != null && text.getString().contains(client.field_1724.method_7334().getName())) {
            // Если включен GIF-режим
            if (config.useGif) {
                class_2960 gifFrame = GifDecoder.getInstance().getCurrentFrame();
                if (gifFrame != null) {
                    // Фон + GIF
                    context.method_25294(x, y - 1, x + 50, y + 8, 0xFF000000);
                    // Draws the whole 50×8 texture from UV 0,0 into a 50×8 pixel area starting one
                    // pixel above y.
                    context.method_25290(gifFrame, x, y - 1, 0.0f, 0.0f, 50, 8, 50, 8);
                    // Returns 0 instead of a text width.
                    return 0;
                }
            }
            // Если включен обычный ник (и GIF выключен)
            else if (config.enabled) {
                context.method_25294(x, y - 1, x + 50, y + 8, 0xFF000000);
                int textColor;
                if (config.chromeEnabled) {
                    float timeFactor = 4000f / config.rgbSpeed;
                    float hue = (class_156.method_658() % (long) timeFactor) / timeFactor;
                    // Unlike the name hooks, this color is not masked, so HSBtoRGB's 0xFF alpha
                    // byte is kept and the text is opaque.
                    textColor = Color.HSBtoRGB(hue, 1.0f, 1.0f);
                } else {
                    // nicknameColor is passed unchanged, alpha byte included.
                    textColor = config.nicknameColor;
                }

                // Draws the nickname without the original text's style and ignores the color
                // argument the caller passed.
                return context.method_27535(
                        textRenderer,
                        class_2561.method_43470(config.nickname),
                        x, y, textColor
                );
            }
        }

        // Если всё выключено — рисуем как обычно
        return context.method_27535(textRenderer, text, x, y, color);
    }
}
