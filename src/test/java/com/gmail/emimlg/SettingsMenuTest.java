/*
 * Checks the /sls settings menu: who may open it, what its four panes and the grass item show, and
 * how clicks on the panes write the join-message and item-lobby flags to config.yml. Those written
 * flags then decide what later joins get.
 */
package com.gmail.emimlg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SettingsMenuTest extends ServerTest {
    @Test
    void slsOpensTheMenuOnlyWithItsPermissionAndTellsEveryOperator() throws Exception {
        join("Ann");
        join("Bob");
        // Ann being op does not help Bob; without lobby.settings, /sls prints nothing at all, not
        // even a refusal.
        assertEquals("", run("op Ann", "Bob /sls"));
        String out = run("perm Bob lobby.settings", "Bob /sls");
        // Slots 2 and 6 hold the On panes (data 5), and slots 11 and 15 hold the Off panes (data
        // 14).
        assertTrue(out.startsWith("Bob opened §6[§aAjustes / Settings§6]\n  2: STAINED_GLASS_PANE data=5 x1 name=§aMensaje al entrar: On / Join message: On lore=[§aMensaje al entrar, §aMessage on join] "), out);
        for (String line : new String[] {"  6: STAINED_GLASS_PANE data=5 x1 name=§aItem al entrar: On", "  11: STAINED_GLASS_PANE data=14 x1 name=§cMensaje al entrar: Off",
            "  15: STAINED_GLASS_PANE data=14 x1 name=§cItem al entrar: Off / Item on join: Off lore=[§cItem al entrar, §cItem on join] ",
            "  18: GRASS data=0 x1 name=§6[§aLobby§6] lore=[§aWorld:, §2§lnulo, §aMundo: , §2§lnulo] ", "Bob hears DOOR_OPEN", "\n[Ann] §eBob abrio los ajustes / opened the settings\n"}) {
            // Ann gets the notice because she is op, though she never opened anything herself.
            assertTrue(out.contains(line), line);
        }
        // Bob sees the menu and the sound but gets no chat line.
        assertFalse(out.contains("[Bob]"), out);
    }

    @Test
    void eachPaneSetsItsFlagOnDiskClosesTheMenuAndRulesTheNextJoin() throws Exception {
        setLobby();
        join("Bob", "lobby.settings");
        // Each row holds the slot, the expected text in config.yml and the colour word in the
        // confirmation. After rows one and two, both flags are off.
        String[][] panes = {{"11", "join-message: false", "§cFalse"}, {"15", "item-lobby: false", "§cFalse"}, {"2", "join-message: true", "§2True"}, {"6", "item-lobby: true", "§2True"}};
        for (String[] pane : panes) {
            run("Bob /sls");
            String out = run("click Bob " + pane[0]);
            // The confirmation is followed by closing the menu and the stub's cancelled line.
            assertTrue(out.endsWith("§aHas been set " + pane[2] + " §ain the config.\nBob closed the inventory\ncancelled\n"), out);
            assertTrue(read("config.yml").contains(pane[1]), pane[0]);
            // Right after slot 15, both flags are off, so Cid gets no chat message and no compass.
            if (pane[0].equals("15")) {
                assertFalse(join("Cid").contains("[Cid]"));
                assertEquals("Cid: Inventory\n", run("inv Cid"));
            }
        }
        // Slots 2 and 6 turned both flags back on, so Dan gets the greeting and the compass.
        assertTrue(join("Dan").contains("[Dan] §6[§aLobby§6] §aBienvenido / Welcome, Dan!"));
        assertTrue(run("inv Dan").contains("  8: COMPASS"));
    }

    @Test
    void theGrassItemOnlyClosesAndAMenuOfAnotherTitleChangesNothing() throws Exception {
        join("Bob", "lobby.*", "lobby.reload", "lobby.settings");
        String config = read("config.yml");
        run("Bob /sls");
        // Empty slot 0 of the menu is only cancelled; the menu stays open.
        assertEquals("cancelled\n", run("click Bob 0"));
        assertEquals("Bob closed the inventory\ncancelled\n", run("click Bob 18"));
        run("Bob /sls");
        edit("mensajes.yml", "Ajustes / Settings", "Menu");
        run("Bob /lobby reload");
        // The open menu keeps its old title, which no longer matches the reloaded one, so the
        // click is ignored and not even cancelled.
        assertEquals("", run("click Bob 11"));
        assertEquals(config, read("config.yml"));
    }
}
