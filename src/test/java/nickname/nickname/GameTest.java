package nickname.nickname;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.impl.launch.Knot;
import net.minecraft.class_310;
import nickname.nickname.client.PersonaConfig;

import org.junit.jupiter.api.BeforeEach;

/** The mod started once, as the README starts it, for player Steve; each test plays input lines. */
abstract class GameTest {
    /**
     * Started once when the class initializes, so every test class shares this client and its
     * config; reset() puts back the fields the tests change.
     */
    static final class_310 CLIENT;

    static {
        try {
            CLIENT = Knot.start("--username", "Steve", "--gameDir", "target/game");
        } catch (Exception e) {
            // A failed start fails class initialization; every later test then gets
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    final PersonaConfig config = PersonaConfig.getInstance();

    @BeforeEach
    void reset() {
        config.enabled = true;
        config.useGif = false;
        config.chromeEnabled = false;
        config.nickname = "Nick";
        config.nicknameColor = 0x3366FF;
        config.rgbSpeed = 1.0f;
        // Closes any screen an earlier test left open.
        CLIENT.method_1507(null);
    }

    /** What the client prints for these input lines. */
    static String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush, so all printed lines are in the buffer before toString; the finally block
        // restores System.out even when a line throws.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) CLIENT.handle(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** The printed part of a frame under one heading, such as "tab list". */
    static String part(String printed, String heading) {
        // lastIndexOf takes the latest frame when several renders were played; a heading that was
        // never printed gives -1 and substring throws.
        String rest = printed.substring(printed.lastIndexOf("-- " + heading));
        int next = rest.indexOf("\n-- ");
        return next < 0 ? rest : rest.substring(0, next);
    }
}
