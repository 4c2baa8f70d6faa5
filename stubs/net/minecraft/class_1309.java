// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309).
package net.minecraft;

import java.util.UUID;

public abstract class class_1309 {
    private final UUID uuid;

    protected class_1309(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Always 1.8 here; Minecraft takes it from the entity's dimensions.
     */
    public float method_17682() {
        return 1.8f;
    }

    public abstract class_2561 method_5476();
}
