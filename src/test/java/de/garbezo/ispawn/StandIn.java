package de.garbezo.ispawn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in in the stand-in server, in the test's server folder, and keeps what the server prints. */
class StandIn {

    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static Server server;

    static void clean() throws IOException {
        if (new File("plugins").exists())
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                // Reverse order puts each file ahead of its folder, so every folder is already
                // empty when it is deleted.
                files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
            }
    }

    static void start() throws ReflectiveOperationException {
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        server = new Server();
        server.start();
    }

    /** Carries out the input lines and returns what they printed. */
    static String run(String... lines) {
        // Cleared first so the result holds only this call's output.
        printed.reset();
        for (String line : lines)
            server.handle(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    static Map<String, Object> file(String name) throws IOException {
        // The path is relative to the working directory, the same folder that clean empties.
        try (InputStream in = new FileInputStream("plugins/ISpawn/" + name)) {
            return new Yaml().load(in);
        }
    }
}
