// Stand-in for Minecraft 1.20.1's PlayerListEntry (class_640): a tab list entry; a mixin target.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_2966() {
        return profile;
    }

    /** The name the server set for the tab list: none here. */
    public class_2561 method_2971() {
        return null;
    }
}
