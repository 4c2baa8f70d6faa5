// Stand-in for Minecraft 1.20.1's EntityRenderDispatcher (class_898): renders each player at its place
// through the living entity renderer, and prints the vertices drawn in the world.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_898 {
    private final class_922 renderer = new class_922();

    /** The camera's rotation: the stand-in's camera looks straight along the z axis. */
    public Quaternionf method_24197() {
        return new Quaternionf();
    }

    void render(class_1309 entity, double x) {
        class_4587 matrices = new class_4587();
        matrices.method_22904(x, 0, 0);
        renderer.method_4054(entity, 0, 1, matrices, new VertexPrinter(), 0xF000F0);
    }

    private static final class VertexPrinter implements class_4597, class_4588 {
        private class_2960 texture;
        private Vector3f position;

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            texture = layer.texture;
            return this;
        }

        @Override
        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            position = matrix.transformPosition(new Vector3f(x, y, z));
            return this;
        }

        @Override public class_4588 method_1336(int red, int green, int blue, int alpha) { return this; }
        @Override public class_4588 method_22913(float u, float v) { return this; }
        @Override public class_4588 method_22916(int light) { return this; }

        @Override
        public void method_1344() {
            System.out.printf("vertex %s at (%.2f, %.2f, %.2f)%n",
                    class_310.method_1551().method_1531().describe(texture), position.x, position.y, position.z);
        }
    }
}
