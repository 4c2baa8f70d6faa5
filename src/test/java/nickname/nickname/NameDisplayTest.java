/*
 * Drives the started client through GameTest.play with join, chat, score, key and render lines,
 * then searches the printed frame. The tests check that the local player's name appears as the
 * configured nickname in the world label, chat, tab list, sidebar and settings screen, and that
 * chrome cycles its colour. They also check that turning the nickname off with the GIF on shows a
 * GIF frame or avatar image instead of the name. part narrows the output to one heading, so a
 * match cannot come from another section. Each test starts from GameTest.reset's state: nickname
 * "Nick", colour 0x3366FF, chrome off.
 */
package nickname.nickname;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;
import net.minecraft.class_746;
import nickname.nickname.client.GifDecoder;
import nickname.nickname.client.NicknameRenderer;

import org.junit.jupiter.api.Test;

class NameDisplayTest extends GameTest {
    /**
     * Sets the state that the Hide Name button produces in SettingsScreenTest: nickname off and
     * GIF on.
     */
    private void hideName() {
        config.enabled = false;
        config.useGif = true;
    }

    /**
     * Returns the first hex colour printed after start; for example 'label "Nick" #3366FF' gives
     * "#3366FF". It returns "none" when there is no match, so a missing label fails the later
     * equality check instead of throwing.
     */
    private static String colourOf(String printed, String start) {
        Matcher matcher = Pattern.compile(Pattern.quote(start) + " (#\\w+)").matcher(printed);
        return matcher.find() ? matcher.group(1) : "none";
    }

    @Test
    void ownNameLabelShowsTheNicknameOthersKeepTheirs() {
        String world = part(play("join Alex", "render"), "world");
        // Only the local player's label is renamed and recoloured; the joined player Alex keeps
        // their own name in white.
        assertTrue(world.contains("label \"Nick\" #3366FF") && world.contains("label \"Alex\" #FFFFFF"), world);
        config.enabled = false;
        // With the nickname off, the own label goes back to the real name in white.
        assertTrue(play("render").contains("label \"Steve\" #FFFFFF"));
    }

    @Test
    void chromeCyclesTheNicknameThroughTheRainbow() throws Exception {
        config.chromeEnabled = true;
        // At speed 3, the test relies on the colour changing visibly within the 200 ms between the
        // two renders.
        config.rgbSpeed = 3.0f;
        String first = colourOf(play("render"), "label \"Nick\"");
        Thread.sleep(200);
        String second = colourOf(play("render"), "label \"Nick\"");
        assertNotEquals(first, second);
        // Chrome replaces the configured colour rather than starting from it.
        assertNotEquals("#3366FF", first);
    }

    @Test
    void chatReplacesTheRealNameOrHidesIt() {
        assertTrue(play("chat <Steve> hello there", "render").contains("text \"<Nick> hello there\""));
        // Every occurrence of the real name is replaced, including those in the message body.
        assertTrue(play("chat <Steve> Steve, hi Steve", "render").contains("text \"<Nick> Nick, hi Nick\""));
        // Builds a message with a "[Admin] " prefix styled 0xFF5555 followed by an unstyled
        // "<Steve> hi", then hands it to CLIENT.chat directly instead of through a chat input
        // line.
        class_2583 red = class_2583.field_24360.method_27703(class_5251.method_27717(0xFF5555));
        CLIENT.chat.method_1812(class_2561.method_43470("").method_10852(class_2561.method_43470("[Admin] ").method_10862(red))
                .method_10852(class_2561.method_43470("<Steve> hi")));
        // The styled prefix keeps its colour, and only the part holding the name is rewritten.
        assertTrue(play("render").contains("text \"[Admin] \" #FF5555 \"<Nick> hi\" #FFFFFF"));
        hideName();
        // When hidden, the name is removed and leaves empty brackets; a line without the real name
        // passes through unchanged.
        assertTrue(play("chat <Steve> bye now", "render").contains("text \"<> bye now\""));
        assertTrue(play("chat Alex waves", "render").contains("text \"Alex waves\""));
    }

    @Test
    void tabListShowsTheNicknameOrTheGifFrame() {
        String tab = part(play("join Bob", "render"), "tab list");
        assertTrue(tab.contains("text \"Nick\" #3366FF") && tab.contains("text \"Bob\" #FFFFFF"), tab);
        hideName();
        tab = part(play("render"), "tab list");
        // Hidden, the tab entry draws a texture whose id starts with nickname:gif_frame_, and the
        // real name must not appear anywhere in the list.
        assertTrue(tab.contains("texture nickname:gif_frame_") && !tab.contains("Steve"), tab);
    }

    @Test
    void sidebarLineShowsTheNicknameOrTheAvatar() {
        // The sidebar line for the local player's score shows the nickname at x 340 in white, not
        // in the nickname colour.
        assertTrue(play("score Steve 7", "render").contains("text \"Nick\" #FFFFFF at 340,"));
        hideName();
        // Hidden, a 16x16 image takes the place of the text at the same x.
        assertTrue(play("render").contains("(16x16 image) at 340,"));
    }

    @Test
    void hideNameDrawsTheGifAboveTheHeadInsteadOfTheLabel() {
        hideName();
        String world = part(play("join Carl", "render"), "world");
        assertFalse(world.contains("label \"Steve\""), world);
        assertTrue(world.contains("label \"Carl\""), world);
        // split gives one more piece than there are matches, so this asserts exactly four vertices
        // textured with a GIF frame.
        assertEquals(4, world.split("vertex nickname:gif_frame_").length - 1, world);
        assertTrue(world.contains("(16x16 image) at (-0.40, 2.11, 0.00)"), world);
    }

    @Test
    void chromeColoursGuiTextContainingTheNickname() {
        // Key J opens the settings screen, where the nickname text prints as #E0E0E0 while chrome
        // is off.
        assertEquals("#E0E0E0", colourOf(part(play("key J", "render"), "screen"), "text \"Nick\""));
        config.chromeEnabled = true;
        assertNotEquals("#E0E0E0", colourOf(part(play("render"), "screen"), "text \"Nick\""));
    }

    @Test
    void gifFramesAreRegisteredAndFollowTheClock() throws Exception {
        Set<String> frames = new HashSet<>();
        // The sleep runs after each sample, so the six samples span about 250 ms; across that time
        // only frames 0 and 1 may appear, and both must.
        for (int i = 0; i < 6; i++, Thread.sleep(50)) frames.add(GifDecoder.getInstance().getCurrentFrame().toString());
        assertEquals(Set.of("nickname:gif_frame_0", "nickname:gif_frame_1"), frames);
        hideName();
        // Hidden, the settings screen draws the 16x16 frame image stretched to 144x22 at 221,53.
        assertTrue(play("key J", "render").contains("(16x16 image) at 221,53 size 144x22"));
    }

    @Test
    void getCustomNameStylesOnlyTheLocalPlayerWhenEnabled() {
        class_2561 original = class_2561.method_43470("Steve");
        // CLIENT.field_1724 is the player that getCustomName must treat as the local one.
        class_2561 custom = NicknameRenderer.getCustomName(CLIENT.field_1724, original);
        assertEquals("Nick", custom.getString());
        assertEquals(0x3366FF, custom.method_10866().color().rgb());
        class_746 other = new class_746(new GameProfile(UUID.randomUUID(), "Other"));
        // assertSame requires the very same object back, not an equal copy, for any other player
        // and whenever the nickname is off.
        assertSame(original, NicknameRenderer.getCustomName(other, original));
        config.enabled = false;
        assertSame(original, NicknameRenderer.getCustomName(CLIENT.field_1724, original));
    }
}
