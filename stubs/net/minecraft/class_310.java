// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): a game with one local player, driven by typed
// input lines, one event a line, each followed by a client tick (see the README); "render" prints a frame.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Runs the game from typed lines, where the real client runs its own loop: run reads each line and
 * handle applies it as one event. After every line, even a blank or unknown one, handle fires the
 * end-of-tick event, so there is one tick per line instead of ticks on the game's clock. render
 * prints the world, HUD, tab list and open screen as text rather than drawing them.
 */
public class class_310 {
    /**
     * A fixed scaled window size, where the real client takes it from the window and the GUI
     * scale.
     */
    private static final int WIDTH = 427;
    private static final int HEIGHT = 240;
    private static class_310 instance;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 textRenderer = new class_327();
    final List<class_1657> players = new ArrayList<>();
    public final class_338 chat = new class_338();
    final class_269 scoreboard = new class_269();
    private final class_320 session;
    private final class_3300 resourceManager = new class_3300();
    private final class_1060 textureManager = new class_1060();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_329 inGameHud = new class_329();
    private final class_355 playerListHud = new class_355();
    private int mouseX;
    private int mouseY;

    public class_310(String username) {
        instance = this;
        session = new class_320(username);
        field_1724 = new class_746(profile(username));
        players.add(field_1724);
    }

    private static GameProfile profile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }

    public class_3300 method_1478() { return resourceManager; }
    public class_1060 method_1531() { return textureManager; }
    public class_320 method_1548() { return session; }
    public class_898 method_1561() { return entityRenderDispatcher; }

    public void run(BufferedReader input) throws IOException {
        for (String line; (line = input.readLine()) != null; ) {
            handle(line);
        }
    }

    /** One input line, then one client tick. */
    public void handle(String line) {
        String[] words = line.trim().split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "key" -> {
                int key = class_3675.keyCode(argument);
                if (field_1755 == null) class_304.press(key);
                else field_1755.keyPressed(key);
            }
            case "type" -> argument.chars().forEach(character -> {
                if (field_1755 != null) field_1755.charTyped((char) character);
            });
            case "move", "click", "drag", "release" -> {
                String[] xy = argument.split(" ");
                int x = Integer.parseInt(xy[0]);
                int y = Integer.parseInt(xy[1]);
                if (field_1755 != null) field_1755.mouse(words[0], x, y, x - mouseX, y - mouseY);
                mouseX = x;
                mouseY = y;
            }
            case "join" -> players.add(new class_1657(profile(argument)));
            case "chat" -> chat.method_1812(class_2561.method_43470(argument));
            case "score" -> {
                int space = argument.lastIndexOf(' ');
                scoreboard.sidebar.scores.put(argument.substring(0, space), Integer.parseInt(argument.substring(space + 1)));
            }
            case "render" -> render();
            case "" -> { }
            default -> System.out.println("unknown input: " + line);
        }
        ClientTickEvents.END_CLIENT_TICK.fire(this);
    }

    private void render() {
        class_332 context = new class_332();
        System.out.println("-- world --");
        for (int i = 0; i < players.size(); i++) {
            entityRenderDispatcher.render(players.get(i), 2 * i);
        }
        System.out.println("-- hud --");
        inGameHud.render(context);
        System.out.println("-- tab list --");
        playerListHud.method_1919(context, WIDTH, scoreboard, null);
        if (field_1755 != null) {
            System.out.println("-- screen: " + field_1755 + " --");
            field_1755.method_25394(context, mouseX, mouseY, 1.0f);
        }
    }
}
