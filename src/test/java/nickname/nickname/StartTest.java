/*
 * Runs Knot.main in a child JVM and returns what it printed, after asserting exit code 0. The
 * child gets this JVM's java command, its JVM arguments (including the -javaagent) and its class
 * path, with the given input lines on standard input. One test writes a config into a fresh
 * temporary game directory and checks the start applies it; the other takes the datagen path,
 * where Knot returns before any client exists.
 */
package nickname.nickname;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.ProcessBuilder.Redirect;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start in its own JVM, as the README runs it: the same java agent weaves the mixins. */
class StartTest {
    @TempDir
    Path gameDir;

    private String launch(String input, String... jvmOptions) throws Exception {
        List<String> command = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElseThrow()));
        // These are this JVM's own options, such as the -javaagent that weaves the mixins; any
        // extra options for the test come after them.
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(List.of(jvmOptions));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), Knot.class.getName(),
                "--username", "Steve", "--gameDir", gameDir.toString()));
        Process process = new ProcessBuilder(command).redirectError(Redirect.INHERIT).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing stdin marks the end of the input lines for the child.
        process.getOutputStream().close();
        // Standard output is read to its end before waitFor, so the child cannot block on a full
        // output pipe while the parent waits for it to exit.
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), printed);
        return printed;
    }

    @Test
    void startLoadsTheConfigAndJOpensTheSettings() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // A colour of 255 is 0x0000FF, which the world label must print as #0000FF.
        Files.writeString(gameDir.resolve("config/personaname_config.json"), "{\"nickname\": \"Alex\", \"nicknameColor\": 255}");
        String printed = launch("key J\nrender\n");
        assertTrue(printed.contains("label \"Alex\" #0000FF"), printed);
        assertTrue(printed.contains("-- screen: PersonaName Settings --"), printed);
    }

    @Test
    void datagenRunCreatesTheModsPackAndEnds() throws Exception {
        // Knot only checks that fabric-api.datagen is set, so it needs no value. The output
        // directory goes into the temporary game directory, and "1 pack(s) of nickname" shows that
        // the mod's datagen entrypoint created one pack.
        String printed = launch("", "-Dfabric-api.datagen", "-Dfabric-api.datagen.output-dir=" + gameDir.resolve("generated"));
        assertTrue(printed.contains("1 pack(s) of nickname"), printed);
        assertTrue(Files.isDirectory(gameDir.resolve("generated")));
    }
}
