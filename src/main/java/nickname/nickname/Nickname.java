/*
 * Common mod entry point; its initialization hook runs no code.
 */
package nickname.nickname;

import net.fabricmc.api.ModInitializer;

public class Nickname implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
