/*
 * Runs /lobby and its subcommands as typed chat lines, then checks the messages, the teleports and
 * the text written to config.yml. Each test grants its own permissions, because every test starts
 * from the bundled files.
 */
package com.gmail.emimlg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LobbyCommandTest extends ServerTest {
    @Test
    void lobbyTeleportsToTheLobbySet() throws Exception {
        join("Ann", "lobby.*", "lobby.cmd", "lobby.setlobby");
        run("move Ann nether 10.7 70.2 -3.7", "Ann /lobby setlobby", "move Ann world 99 64 99");
        // Setlobby keeps whole coordinates: 10.7, 70.2 and -3.7 come back as 10.0, 70.0 and -3.0,
        // cut toward zero, since flooring -3.7 would give -4.
        assertEquals("[Ann] §6[§aLobby§6] §aAnn, te enviamos a nether / sent to nether\nAnn teleported to nether 10.0 70.0 -3.0\n", run("Ann /lobby"));
    }

    @Test
    void setlobbyStoresTheWholePositionAndTurnsBothFlagsBackOn() throws Exception {
        edit("config.yml", "true", "false");
        // The restart makes the plugin start with both flags read as false.
        restart();
        join("Ann", "lobby.*", "lobby.setlobby");
        assertEquals("[Ann] §6[§aLobby§6] §aLobby seteado! / Lobby set!\n", run("move Ann nether -10.7 70.2 3.7", "Ann /lobby setlobby"));
        // The whole file must match: -10.7 and 3.7 are stored as -10 and 3, and both flags are
        // written back as true.
        assertEquals("Spawn:\n  x: -10\n  y: 70\n  z: 3\n  world: nether\n  item-lobby: true\n  join-message: true\n", read("config.yml"));
    }

    @Test
    void helpListsTheCommandsAndGivesThePunchDye() throws Exception {
        join("Ann", "lobby.*", "lobby.help");
        String out = run("Ann /lobby help");
        assertTrue(out.startsWith("[Ann] §8====§6[§aSuperLobby§6]§8====\n") && out.contains("[Ann] §7/lobby reload §2[Re Carga el plugin]\n"), out);
        // The help page also places the Punch dye in slot 0.
        assertTrue(run("inv Ann").contains("  0: INK_SACK data=10 x1 name=§aPunch §fAnn "));
    }

    @Test
    void contactListsTheContactLines() throws Exception {
        join("Ann", "lobby.*", "lobby.contact");
        String out = run("Ann /lobby contact");
        assertTrue(out.startsWith("[Ann] §8====§6[§aContacto§6]§8====\n") && out.contains("[Ann] §cGmail: sldevel@mail.example\n"), out);
    }

    @Test
    void reloadReadsBothFilesAgainAndAnUnknownSubcommandDoesNothing() throws Exception {
        join("Ann", "lobby.*", "lobby.cmd", "lobby.reload");
        // These edits go to disk while the server runs, so only the reload can make the plugin see
        // them.
        edit("config.yml", "x: 0", "x: 42");
        edit("config.yml", "nulo", "world");
        edit("mensajes.yml", "te enviamos a", "vamos a");
        assertEquals("[Ann] §6[§aSuperLobby§6] §aReload Completed!\n[Ann] §c[§7SuperLobby§c] §4Si el plugin no carga la config, usa /reload!\n", run("Ann /lobby reload"));
        // The x of 42 and the changed wording prove that both files were read again; the unknown
        // subcommand adds no line.
        assertEquals("[Ann] §6[§aLobby§6] §aAnn, vamos a world / sent to world\nAnn teleported to world 42.0 0.0 0.0\n", run("Ann /lobby", "Ann /lobby unknown"));
    }

    @Test
    void eachSubcommandNeedsLobbyStarAndItsOwnPermission() throws Exception {
        // Bob lacks lobby.*, while Cid has nothing but lobby.*, so each of them must be refused
        // every subcommand.
        join("Bob", "lobby.cmd", "lobby.setlobby", "lobby.help", "lobby.contact", "lobby.reload");
        join("Cid", "lobby.*");
        String config = read("config.yml");
        for (String name : new String[] {"Bob", "Cid"}) {
            for (String subcommand : new String[] {"", " setlobby", " help", " contact", " reload"}) {
                assertEquals("[" + name + "] §cNo tienes permiso! / You do not have permission!\n", run(name + " /lobby" + subcommand));
            }
        }
        // The refused setlobby must leave config.yml untouched, byte for byte.
        assertEquals(config, read("config.yml"));
        // The refused help must hand out no dye.
        assertFalse(run("inv Bob", "inv Cid").contains("INK_SACK"));
        // Only the plugin's refusal is expected from the console sender.
        assertEquals("[console] §cSolo jugadores / Players only\n", run("console /lobby"));
    }
}
