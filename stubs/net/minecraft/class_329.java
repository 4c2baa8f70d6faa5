// Stand-in for Minecraft 1.20.1's InGameHud (class_329): the scoreboard sidebar and the chat; a mixin target.
package net.minecraft;

import java.util.Map;

public class class_329 {
    void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (!client.scoreboard.sidebar.scores.isEmpty()) method_1757(context, client.scoreboard.sidebar);
        client.chat.render(context);
    }

    /**
     * Fixed coordinates and unsorted scores here, unlike Minecraft, which places the sidebar from
     * the window size.
     */
    private void method_1757(class_332 context, class_266 objective) {
        class_327 textRenderer = class_310.method_1551().textRenderer;
        int y = 80;
        context.method_51439(textRenderer, objective.title, 340, y, -1, false);
        for (Map.Entry<String, Integer> line : objective.scores.entrySet()) {
            context.method_51439(textRenderer, class_2561.method_43470(line.getKey()), 340, y += 9, -1, false);
            context.method_51439(textRenderer, class_2561.method_43470(line.getValue().toString()), 415, y, 0xFF5555, false);
        }
    }
}
