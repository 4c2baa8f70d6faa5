/*
 * Client entry point that registers a J key binding and, at the end of every client tick, opens
 * the settings screen when the key was pressed and no screen is open. It also loads the config
 * once during client initialization.
 */
package nickname.nickname.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class NicknameClient implements ClientModInitializer {
    private static class_304 configKeyBinding;

    @Override
    public void onInitializeClient() {
        // Bound to J under the mod's own key category, with a translation key for its label.
        configKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.nickname.menu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "category.nickname"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick, so none carry over; presses
            // made while a screen is open are used up without effect.
            while (configKeyBinding.method_1436()) {
                if (client.field_1755 == null) {
                    // The parent is null, so Save & Exit goes back to no screen, which is the game
                    // view.
                    client.method_1507(new PersonaConfigScreen(null));
                }
            }
        });

        // Loads the config file during startup, not on first use during rendering.
        PersonaConfig.getInstance();
    }
}
