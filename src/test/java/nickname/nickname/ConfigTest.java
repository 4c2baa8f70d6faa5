/*
 * Checks that PersonaConfig.load reads personaname_config.json under the game directory that
 * GameTest's start set up, and that it falls back to default values when the file is missing,
 * empty or not valid JSON.
 */
package nickname.nickname;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import nickname.nickname.client.PersonaConfig;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
    private static final Path FILE = Path.of("target/game/config/personaname_config.json");

    @Test
    void loadReadsTheConfigFile() throws Exception {
        Files.writeString(FILE, "{\"nickname\": \"Zed\", \"useGif\": true}");
        PersonaConfig loaded = PersonaConfig.load();
        assertEquals("Zed", loaded.nickname);
        assertTrue(loaded.useGif);
        // enabled is not in the written JSON, so this requires an absent field to keep its default
        // of true.
        assertTrue(loaded.enabled);
    }

    @Test
    void missingEmptyOrUnreadableFileGivesTheDefaults() throws Exception {
        // null stands for no file at all; each case deletes the file first so one case cannot
        // leave content behind for the next.
        for (String content : new String[] {null, "", "{not json"}) {
            Files.deleteIfExists(FILE);
            if (content != null) Files.writeString(FILE, content);
            PersonaConfig loaded = PersonaConfig.load();
            // String.valueOf(content) becomes the failure message, so a failure names its case,
            // with "null" meaning the missing file.
            assertEquals("Player", loaded.nickname, String.valueOf(content));
            assertEquals(0xFFFFFF, loaded.nicknameColor);
            assertFalse(loaded.useGif);
        }
    }
}
