// Stand-in for Fabric API's FabricDataGenerator: collects the packs a datagen entrypoint creates;
// running it writes what their providers generate into the output directory (no provider is added here).
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
    private final String modId;
    private final Path output;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(String modId, Path output) {
        this.modId = modId;
        this.output = output;
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public void run() throws IOException {
        Files.createDirectories(output);
        System.out.println("Data generation: " + packs.size() + " pack(s) of " + modId
                + " with no providers, nothing written to " + output.toAbsolutePath());
    }

    public static final class Pack {
    }
}
