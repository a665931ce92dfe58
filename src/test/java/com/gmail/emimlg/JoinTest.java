/*
 * Drives player joins and uses of the lobby item through the console harness of ServerTest, and
 * checks the exact printed lines and inventories. Every test starts on a fresh folder holding the
 * bundled files. There config.yml says world: nulo, so no lobby exists until setLobby rewrites it
 * to world at x 5 and restarts. ServerTest.join grants permissions only after the join line has
 * run, so they shape later actions but never the join output.
 */
package com.gmail.emimlg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class JoinTest extends ServerTest {
    /**
     * Expected listing line for the compass that a join puts in slot 8; its name carries the
     * joining player's name.
     */
    private static final String ITEM = "  8: COMPASS data=0 x1 name=§aLobby §7(§fAnn§7) lore=null enchantments={PROTECTION_ENVIRONMENTAL=1}\n";
    /**
     * Player.teleport prints the Location, so the world 5 0 0 lobby from setLobby reads as world
     * 5.0 0.0 0.0.
     */
    private static final String TO_LOBBY = "Ann teleported to world 5.0 0.0 0.0\n";

    @Test
    void joinTeleportsToTheLobbyAndWelcomes() throws Exception {
        setLobby();
        assertEquals(TO_LOBBY + "[Ann] §6[§aLobby§6] §aBienvenido / Welcome, Ann!\n", join("Ann"));
    }

    @Test
    void withoutALobbyJoinAndTheItemOnlyTellSo() throws Exception {
        assertEquals("[Ann] §cNo haz seteado el lobby! / No lobby has been set!\n", join("Ann", "lobby.*", "lobby.cmd", "lobby.item"));
        // Slot 8 is held and right-clicked; with the world still nulo, two lines come back instead
        // of a teleport.
        assertEquals("[Ann] §6[§aSuperLobby§6] §cNo haz seteado el lobby!\n[Ann] §6[§aSuperLobby§6] §cNo has set lobby!\n", run("use Ann 8"));
    }

    @Test
    void withBothFlagsOffJoinSendsNoMessageNorItemAndTellsTheConsole() throws Exception {
        // String.replace swaps every true in config.yml, which turns off both item-lobby and
        // join-message.
        edit("config.yml", "true", "false");
        setLobby();
        String out = join("Ann");
        assertTrue(out.contains("[console] §cEl mensaje al entrar esta desactivado / The join message is disabled\n"), out);
        assertTrue(out.contains("[console] §cEl item del lobby esta desactivado / The lobby item is disabled\n"), out);
        // Checks that nothing went to Ann by chat; teleport lines carry no brackets, so this
        // catches only messages.
        assertFalse(out.contains("[Ann]"), out);
        assertEquals("Ann: Inventory\n", run("inv Ann"));
    }

    @Test
    void joinPutsTheLobbyItemInSlot8() throws Exception {
        join("Ann");
        assertEquals("Ann: Inventory\n" + ITEM, run("inv Ann"));
    }

    @Test
    void rightClickWithTheLobbyItemRunsLobby() throws Exception {
        setLobby();
        join("Ann", "lobby.*", "lobby.cmd", "lobby.item");
        // The sent-to message prints before the teleport line.
        assertEquals("[Ann] §6[§aLobby§6] §aAnn, te enviamos a world / sent to world\n" + TO_LOBBY, run("use Ann 8"));
    }

    @Test
    void noPermissionLeftClickOrAnotherItemDoNothing() throws Exception {
        setLobby();
        join("Ann", "lobby.*", "lobby.cmd", "lobby.help");
        run("Ann /lobby help");
        // Each action must print nothing: use before lobby.item is granted, a left-click hit, slot
        // 0 (the dye from help), empty slot 1, and a plain compass.
        assertEquals("", run("use Ann 8", "perm Ann lobby.item", "hit Ann 8", "use Ann 0", "use Ann 1", "give Ann 2 COMPASS", "use Ann 2"));
    }

    @Test
    void theLobbyItemCannotBeDroppedButTheDyeCan() throws Exception {
        join("Ann", "lobby.*", "lobby.help");
        run("Ann /lobby help");
        // The stub's call prints cancelled after the plugin's message, and the compass stays in
        // slot 8.
        assertEquals("[Ann] §cNo puedes tirar este item! / You can not drop this item!\ncancelled\n", run("drop Ann 8"));
        assertTrue(run("drop Ann 0").startsWith("Ann dropped INK_SACK data=10 x1 name=§aPunch §fAnn "));
        assertTrue(run("give Ann 1 GRASS", "drop Ann 1").startsWith("Ann dropped GRASS"));
        // Only the compass is left, because the dye and the grass were dropped.
        assertEquals("Ann: Inventory\n" + ITEM, run("inv Ann"));
    }

    @Test
    void clickingTheLobbyItemIsCancelledOnlyInSurvival() throws Exception {
        join("Ann");
        // With no menu open, clicks land in the player's own inventory; only the lobby compass in
        // slot 8 is cancelled.
        assertEquals("cancelled\n", run("give Ann 1 COMPASS", "click Ann 1", "click Ann 8"));
        assertEquals("", run("mode Ann creative", "click Ann 8"));
    }
}
