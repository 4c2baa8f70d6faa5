/*
 * Replaces the field_1724 player's name label with a textured quad in GIF mode. hasLabel is forced
 * to false so the regular label is not drawn, and render draws the current GifDecoder frame above
 * the entity before normal rendering runs. Both hooks test the same two conditions, the entity
 * being the field_1724 player and useGif, so they switch on and off together. Each render call
 * uses whatever frame getCurrentFrame returns at that moment.
 */
package nickname.nickname.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import nickname.nickname.client.GifDecoder;
import nickname.nickname.client.PersonaConfig;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public class MixinLivingEntityRenderer {

    @Inject(
            method = "hasLabel(Lnet/minecraft/entity/LivingEntity;)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void removeNameLabelForGif(class_1309 entity, CallbackInfoReturnable<Boolean> cir) {
        // The equality check limits the change to the field_1724 player; every other entity keeps
        // the original label logic.
        if (entity instanceof class_1657 && entity.equals(class_310.method_1551().field_1724)) {
            PersonaConfig config = PersonaConfig.getInstance();
            if (config.useGif) {
                cir.setReturnValue(false); // Убираем ТОЛЬКО обычный ник
            }
        }
    }

    /**
     * Injected at the start of render without cancelling, so the quad is drawn in addition to the
     * entity's normal rendering.
     */
    @Inject(
            method = "render(Lnet/minecraft/entity/LivingEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At("HEAD")
    )
    private void renderGifAboveHead(class_1309 entity,
                                    float yaw,
                                    float tickDelta,
                                    class_4587 matrixStack,
                                    class_4597 vertexConsumerProvider,
                                    int light,
                                    CallbackInfo ci) {

        if (entity instanceof class_1657 && entity.equals(class_310.method_1551().field_1724)) {
            PersonaConfig config = PersonaConfig.getInstance();

            if (config.useGif) {
                class_2960 gifFrame = GifDecoder.getInstance().getCurrentFrame();

                // A null frame draws nothing. The matrix push happens only inside this block, so
                // push and pop stay paired.
                if (gifFrame != null) {
                    matrixStack.method_22903();
                    // For example, a method_17682 value of 1.8 lifts the quad to 2.2.
                    matrixStack.method_22904(0, entity.method_17682() + 0.4, 0); // позиция над головой
                    // The quad's facing comes from the rotation returned by
                    // method_1561().method_24197(); the yaw argument is not used.
                    matrixStack.method_22907(class_310.method_1551().method_1561().method_24197());
                    // After this scale the quad spans ±0.8×0.5 = ±0.4 horizontally and ±0.3×0.3 =
                    // ±0.09 vertically, about 0.8 by 0.18 units.
                    matrixStack.method_22905(0.5f, 0.3f, 1.0f);

                    Matrix4f matrix = matrixStack.method_23760().method_23761();
                    // The buffer is requested for a layer built from the frame identifier, which
                    // binds that texture to the four vertices below.
                    class_4588 vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23028(gifFrame));

                    // All four vertices use white with full alpha, so the texture's own colors
                    // show unchanged.
                    int alpha = 255;

                    // Corners go bottom-left, top-left, top-right, bottom-right. Because v is 1 at
                    // the bottom and 0 at the top, the image is upright. Each vertex chains
                    // position, color, UV and light, then method_1344 finishes it.
                    vertexConsumer.method_22918(matrix, -0.8f, -0.3f, 0)
                            .method_1336(255, 255, 255, alpha)
                            .method_22913(0, 1)
                            .method_22916(light)
                            .method_1344();

                    vertexConsumer.method_22918(matrix, -0.8f, 0.3f, 0)
                            .method_1336(255, 255, 255, alpha)
                            .method_22913(0, 0)
                            .method_22916(light)
                            .method_1344();

                    vertexConsumer.method_22918(matrix, 0.8f, 0.3f, 0)
                            .method_1336(255, 255, 255, alpha)
                            .method_22913(1, 0)
                            .method_22916(light)
                            .method_1344();

                    vertexConsumer.method_22918(matrix, 0.8f, -0.3f, 0)
                            .method_1336(255, 255, 255, alpha)
                            .method_22913(1, 1)
                            .method_22916(light)
                            .method_1344();

                    // Popping restores the matrix the renderer passed in, so the rendering that
                    // follows is not offset, rotated or scaled.
                    matrixStack.method_22909();
                }
            }
        }
    }
}
