// Stand-in for Minecraft 1.20.1's TextureManager (class_1060): the registered textures, by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1044 texture) {
        textures.put(id, texture);
    }

    /** The id as the renderer prints it: with the image size once registered. */
    String describe(class_2960 id) {
        return textures.get(id) instanceof class_1043 texture
                ? id + " (" + texture.image.width + "x" + texture.image.height + " image)" : id.toString();
    }
}
