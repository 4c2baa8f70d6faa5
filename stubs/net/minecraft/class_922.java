// Stand-in for Minecraft 1.20.1's LivingEntityRenderer (class_922): draws the name label above the head; a mixin target.
package net.minecraft;

import org.joml.Vector3f;

public class class_922 {
    public void method_4054(class_1309 entity, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
        if (method_4055(entity)) {
            matrices.method_22903();
            matrices.method_22904(0, entity.method_17682() + 0.5, 0);
            Vector3f at = matrices.method_23760().method_23761().transformPosition(new Vector3f());
            class_310.method_1551().textRenderer.print("label", entity.method_5476(), 0xFFFFFF,
                    String.format("(%.2f, %.2f, %.2f)", at.x, at.y, at.z));
            matrices.method_22909();
        }
    }

    /**
     * Always true here; Minecraft checks visibility, team options and whether the entity is the
     * camera.
     */
    protected boolean method_4055(class_1309 entity) {
        return true;
    }
}
