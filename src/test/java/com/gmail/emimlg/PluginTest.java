/*
 * Checks what enabling and disabling the plugin leave behind: the console banners, the two files
 * written on the first start, and whether the command and the listeners respond.
 */
package com.gmail.emimlg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class PluginTest extends ServerTest {
    @Test
    void enableWritesBothFilesAndWiresTheCommandAndListeners() throws Exception {
        // The enabled field holds what building the Server printed in start().
        assertTrue(enabled.contains("[console] §2#[SuperLobby] Loaded#"));
        for (String name : new String[] {"config.yml", "mensajes.yml"}) {
            Object bundled = new Yaml().load(getClass().getResourceAsStream("/" + name));
            // The comparison runs on the parsed YAML, and Map equality ignores key order, so only
            // the data has to match the bundled file.
            assertEquals(bundled, new Yaml().load(Files.newInputStream(file(name))));
        }
        // Op passes every permission check in the stub Player, so one run reaches the item, drop,
        // command and menu handlers.
        String out = run("join Ann", "op Ann", "use Ann 8", "drop Ann 8", "Ann /sls", "click Ann 18");
        assertTrue(out.contains("[Ann] §cNo haz seteado el lobby!"), out);
        assertTrue(out.contains("[Ann] §6[§aSuperLobby§6] §cNo has set lobby!"), out);
        assertTrue(out.contains("[Ann] §cNo puedes tirar este item! / You can not drop this item!\ncancelled"), out);
        assertTrue(out.contains("Ann opened §6[§aAjustes / Settings§6]"), out);
        assertTrue(out.endsWith("Ann closed the inventory\ncancelled\n"), out);
    }

    @Test
    void enableKeepsEditedFilesAndRestoresMissingKeys() throws Exception {
        // The join-message line is deleted outright to test that enabling puts back a missing key.
        edit("config.yml", "  join-message: true\n", "");
        edit("config.yml", "world: nulo", "world: world");
        edit("mensajes.yml", "Bienvenido", "Hola");
        restart();
        // The edited world survives, and join-message comes back after item-lobby.
        assertTrue(read("config.yml").contains("world: world\n  item-lobby: true\n  join-message: true\n"));
        assertTrue(run("join Ann").contains("[Ann] §6[§aLobby§6] §aHola / Welcome, Ann!"));
    }

    @Test
    void disablePrintsItsBanner() throws Exception {
        // Stop calls the plugin's onDisable, whose banner is read from the captured output.
        server.stop();
        assertTrue(printed().contains("[console] §4#[SuperLobby] unLoaded#"));
    }
}
