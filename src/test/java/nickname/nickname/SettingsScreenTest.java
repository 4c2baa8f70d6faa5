/*
 * Opens the settings screen with key J, then clicks, drags, types and hovers at coordinates from
 * the layout comment below. Each test checks the PersonaConfig field that a control changes, the
 * label printed on the next render and, for Save, the written file and the closed screen.
 */
package nickname.nickname;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import nickname.nickname.client.PersonaConfigScreen;

import org.junit.jupiter.api.Test;

class SettingsScreenTest extends GameTest {
    // At 427 x 240: Nickname Status 58..208 x 50..78, Hide Name 218..368, Chrome 58..208 x 86..114,
    // speed slider 218..368, nickname field 113..313 x 128..156, colour wheel 317..407 x 120..210, Save 113..313 x 172..202.

    @Test
    void jOpensTheSettings() {
        play("key J");
        assertInstanceOf(PersonaConfigScreen.class, CLIENT.field_1755);
    }

    @Test
    void nicknameStatusAndHideNameSwitchEachOtherOff() {
        // Clicking Nickname Status turns it off, and Hide Name then turns on; clicking Nickname
        // Status again must switch Hide Name back off.
        String printed = play("key J", "click 100 60", "click 300 60", "render", "render");
        assertFalse(config.enabled);
        assertTrue(config.useGif);
        assertTrue(printed.contains("\"Nickname Status: OFF\"") && printed.contains("\"Hide Name: ON\""), printed);
        play("click 100 60");
        assertTrue(config.enabled);
        assertFalse(config.useGif);
    }

    @Test
    void chromeTogglesAndTheSliderSetsTheSpeedFrom0_1To3() {
        // A click at 218, the slider's left edge, gives the minimum of 0.1; dragging to 400, past
        // the right edge at 368, clamps to 3.0.
        String printed = play("key J", "click 100 100", "click 218 100", "render");
        assertTrue(config.chromeEnabled);
        assertEquals(0.1f, config.rgbSpeed, 1e-4);
        assertTrue(printed.contains("\"Chrome (RGB): ON\"") && printed.contains("\"RGB Speed: 0.1x\""), printed);
        play("drag 400 100");
        assertEquals(3.0f, config.rgbSpeed, 1e-4);
    }

    @Test
    void saveAndExitWritesTheNicknameOfAtMost16CharactersAndReturns() throws Exception {
        // Backspace turns "Nick" into "Nic", and typing is cut at 16 characters: "Nic" plus
        // "Adventurer_of" (13 characters) gives "NicAdventurer_of". Clicking Save then closes the
        // screen and writes the file.
        play("key J", "click 150 140", "key BACKSPACE", "type Adventurer_of_the_North", "click 200 185");
        assertNull(CLIENT.field_1755);
        assertEquals("NicAdventurer_of", config.nickname);
        assertTrue(Files.readString(Path.of("target/game/config/personaname_config.json"))
                .contains("\"nickname\": \"NicAdventurer_of\""));
    }

    @Test
    void colourWheelSetsTheColourOnlyInsideTheDisc() {
        // The wheel's centre is (362, 165) with radius 45. The point 318,121 lies inside the
        // square but about 62 from the centre, so it is ignored. The centre gives white, and the
        // rightmost rim point, 407,165, gives 0x00FFFF.
        play("key J", "click 318 121");
        assertEquals(0x3366FF, config.nicknameColor);
        play("click 362 165");
        assertEquals(0xFFFFFF, config.nicknameColor);
        play("drag 407 165", "release 407 165");
        assertEquals(0x00FFFF, config.nicknameColor);
    }

    @Test
    void tooltipShowsUnderTheMouse() {
        // 200,140 lies over the nickname field.
        assertTrue(play("key J", "move 200 140", "render").contains("tooltip \"Enter your nickname\""));
    }
}
