// Stand-in for Fabric Loader's client launcher (Knot): sets the game directory, calls the mod's entrypoints
// from fabric.mod.json (main, then client; fabric-datagen in a datagen run) and runs the client stand-in.
// The mixins are woven by MixinAgent, given as -javaagent.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public final class Knot {
    public static void main(String[] args) throws Exception {
        class_310 client = start(args);
        if (client != null) client.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Starts the mod as the game does; returns the client, or null after a datagen run. */
    public static class_310 start(String... args) throws Exception {
        List<String> options = List.of(args);
        FabricLoader.getInstance().setGameDir(Path.of(option(options, "--gameDir", "")));
        JsonObject mod = MixinAgent.modJson();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricDataGenerator generator = new FabricDataGenerator(mod.get("id").getAsString(),
                    Path.of(System.getProperty("fabric-api.datagen.output-dir", "generated")));
            for (DataGeneratorEntrypoint entrypoint : create(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(generator);
            }
            generator.run();
            return null;
        }
        class_310 client = new class_310(option(options, "--username", "Player"));
        create(entrypoints, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        create(entrypoints, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return client;
    }

    private static String option(List<String> options, String name, String fallback) {
        int index = options.indexOf(name);
        return index >= 0 && index + 1 < options.size() ? options.get(index + 1) : fallback;
    }

    private static <T> List<T> create(JsonObject entrypoints, String key, Class<T> type) throws Exception {
        List<T> instances = new ArrayList<>();
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                instances.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return instances;
    }
}
