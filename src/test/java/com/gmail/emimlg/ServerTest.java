package com.gmail.emimlg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server on a fresh folder and plays console lines, as a person at its console does.
 */
abstract class ServerTest {
    @TempDir
    File folder;
    Server server;
    String enabled;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(folder);
        enabled = printed();
    }

    @AfterEach
    void restore() {
        System.setOut(console);
    }

    String printed() throws IOException {
        String text = out.toString("UTF-8");
        out.reset();
        return text;
    }

    /** Runs the console lines and gives what they printed. */
    String run(String... lines) throws IOException {
        for (String line : lines) {
            server.handle(line);
        }
        return printed();
    }

    /** A player joins and is granted the permissions; gives what the join printed. */
    String join(String name, String... permissions) throws IOException {
        String out = run("join " + name);
        for (String permission : permissions) {
            run("perm " + name + " " + permission);
        }
        return out;
    }

    void restart() throws Exception {
        server = new Server(folder);
        printed();
    }

    /** Sets the lobby at world 5 0 0 in config.yml and starts the server again on it. */
    void setLobby() throws Exception {
        edit("config.yml", "world: nulo", "world: world");
        edit("config.yml", "x: 0", "x: 5");
        restart();
    }

    Path file(String name) {
        return folder.toPath().resolve("plugins/Lobby/" + name);
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name)), StandardCharsets.UTF_8);
    }

    void edit(String name, String from, String to) throws IOException {
        Files.write(file(name), read(name).replace(from, to).getBytes(StandardCharsets.UTF_8));
    }
}
