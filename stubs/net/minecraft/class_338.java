// Stand-in for Minecraft 1.20.1's ChatHud (class_338): the received messages, drawn bottom left; a mixin target.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<class_2561> messages = new ArrayList<>();

    public void method_1812(class_2561 message) {
        messages.add(message);
    }

    void render(class_332 context) {
        int y = 200 - 9 * messages.size();
        for (class_2561 message : messages) {
            context.method_27535(class_310.method_1551().textRenderer, message, 4, y += 9, 0xFFFFFF);
        }
    }
}
