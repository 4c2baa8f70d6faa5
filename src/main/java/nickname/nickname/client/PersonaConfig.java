/*
 * Settings singleton stored as pretty-printed JSON in the loader's config directory, with Gson
 * mapping the public fields by name. load falls back to defaults when the file is missing, empty
 * or unreadable, and save writes every field over the file. The settings screen changes the fields
 * directly and the renderer reads them, so both see the same object.
 */
package nickname.nickname.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class PersonaConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "personaname_config.json");
    public static final File GIF_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "persona_avatar.gif");

    /**
     * Field initializers act as defaults, also for keys missing from the JSON, because Gson builds
     * the object with the no-argument constructor.
     */
    public boolean enabled = true;
    public String nickname = "Player";
    /**
     * Stored as 0xRRGGBB without alpha, the form the color wheel delivers.
     */
    public int nicknameColor = 0xFFFFFF;
    public boolean chromeEnabled = false;
    /**
     * Speed multiplier; the settings slider keeps it between 0.1 and 3.0.
     */
    public float rgbSpeed = 1.0f;
    /**
     * The settings toggles keep this and enabled from both being true; switching one on turns the
     * other off.
     */
    public boolean useGif = false;

    private static PersonaConfig instance;

    public static PersonaConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static PersonaConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                PersonaConfig config = GSON.fromJson(reader, PersonaConfig.class);
                // An empty file parses to null
                if (config != null) {
                    return config;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new PersonaConfig();
    }

    public void save() {
        // FileWriter truncates the existing file. Failures are only printed, so callers get no
        // signal that the save failed.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
