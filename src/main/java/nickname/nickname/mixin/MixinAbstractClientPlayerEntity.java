/*
 * Makes getDisplayName on class_1657 return the configured nickname, but only for the player whose
 * method_5667 value matches that of the client's field_1724 player, and only while the config is
 * enabled. The nickname gets either the fixed nicknameColor or a hue that cycles with
 * class_156.method_658. That hue is recomputed on every call, so the chrome effect changes only as
 * often as the display name is requested.
 */
package nickname.nickname.mixin;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import nickname.nickname.client.PersonaConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public class MixinAbstractClientPlayerEntity {
    @Inject(method = "getDisplayName()Lnet/minecraft/text/Text;", at = @At("HEAD"), cancellable = true)
    private void modifyPlayerDisplayName(CallbackInfoReturnable<class_2561> cir) {
        class_1657 player = (class_1657) (Object) this;
        PersonaConfig config = PersonaConfig.getInstance();
        // field_1724 is checked for null before it is dereferenced. When the check fails, nothing
        // is set and the original getDisplayName runs.
        if (config.enabled && class_310.method_1551().field_1724 != null &&
                player.method_5667().equals(class_310.method_1551().field_1724.method_5667())) {
            class_5250 customName = class_2561.method_43470(config.nickname);
            if (config.chromeEnabled) {
                float timeFactor = 4000f / config.rgbSpeed;
                // Worked example: rgbSpeed 2 gives a period of 2000, and a clock reading of 12500
                // leaves 500, so the hue is 0.25. A higher rgbSpeed shortens the period and speeds
                // up the cycle.
                float hue = (class_156.method_658() % (long) timeFactor) / timeFactor;
                int dynamicColor = Color.HSBtoRGB(hue, 1.0f, 1.0f);
                // HSBtoRGB puts 0xFF in the top byte, and the mask keeps only the 24 RGB bits; for
                // example, hue 0.25 becomes 0x80FF00.
                customName.method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(dynamicColor & 0xFFFFFF)));
            } else {
                customName.method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(config.nicknameColor)));
            }
            // Setting a return value cancels the original method, so none of its name building or
            // formatting runs.
            cir.setReturnValue(customName);
        }
    }
}
