/*
 * Intercepts drawText calls in renderScoreboardSidebar and changes lines that contain the name
 * from method_1548().method_1676(). In GIF mode the whole line is replaced by an image sized from
 * the font's field_2000 line height. Otherwise, if the nickname is non-empty, the name is
 * substituted in the line's string. Lines without the name, and every line while field_1724 is
 * null, are drawn exactly as requested.
 */
package nickname.nickname.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_5250;

import nickname.nickname.client.GifDecoder;
import nickname.nickname.client.PersonaConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class MixinScoreboardHud {
    /**
     * Fallback image used when GifDecoder has no current frame.
     */
    private static final class_2960 AVATAR_TEXTURE = class_2960.method_43902("nickname", "textures/persona_avatar.gif");

    @Redirect(method = "renderScoreboardSidebar", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawText(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;IIIZ)I"))
    private int hideNameInScoreboard(class_332 context, class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        PersonaConfig config = PersonaConfig.getInstance();
        class_310 client = class_310.method_1551();

        if (text == null || client.field_1724 == null) return context.method_51439(textRenderer, text, x, y, color, shadow);

        String realName = client.method_1548().method_1676();
        String textString = text.getString();

        if (textString.contains(realName)) {
            if (config.useGif) {
                // Высота строки шрифта
                int lineHeight = textRenderer.field_2000;
                // The image is 4.5 line heights wide, truncated: a field_2000 of 9 gives 40
                // pixels.
                int width = (int) (lineHeight * 4.5);
                class_2960 gifFrame = GifDecoder.getInstance().getCurrentFrame();

                context.method_25290(gifFrame != null ? gifFrame : AVATAR_TEXTURE, x, y, 0.0f, 0.0f, width, lineHeight, width, lineHeight);
                // Returns a position past the image plus a 2-pixel gap: x 10 with width 40 returns
                // 52.
                return x + width + 2;
            }
            else if (config.enabled && config.nickname != null && !config.nickname.isEmpty()) {
                // String.replace swaps every occurrence, but the line is flattened into one
                // literal carrying only the root style from method_10866, so the styles of sibling
                // segments are lost.
                class_5250 replacedText = class_2561.method_43470(textString.replace(realName, config.nickname));
                replacedText.method_10862(text.method_10866());
                return context.method_51439(textRenderer, replacedText, x, y, color, shadow);
            }
        }
        return context.method_51439(textRenderer, text, x, y, color, shadow);
    }
}
