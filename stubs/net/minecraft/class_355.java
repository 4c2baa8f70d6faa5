// Stand-in for Minecraft 1.20.1's PlayerListHud (class_355): the tab list, one line per player; a mixin target.
package net.minecraft;

public class class_355 {
    public void method_1919(class_332 context, int scaledWindowWidth, class_269 scoreboard, class_266 objective) {
        class_310 client = class_310.method_1551();
        int y = 10;
        for (class_1657 player : client.players) {
            class_640 entry = new class_640(player.method_7334());
            class_2561 name = entry.method_2971() != null
                    ? entry.method_2971() : class_2561.method_43470(entry.method_2966().getName());
            context.method_27535(client.textRenderer, name, scaledWindowWidth / 2 - 40, y += 9, -1);
        }
    }
}
