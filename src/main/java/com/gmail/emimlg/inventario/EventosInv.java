/*
 * Handles clicks in the settings menu that Settings1 opens. In an inventory whose title equals the
 * configured "Inventario-settings.name", every click is cancelled so items can't be taken out. The
 * clicked item's display name is matched against the config keys Settings1 used to name the panes.
 * Each of the four panes writes true or false to "Spawn.join-message" or "Spawn.item-lobby" in the
 * main config, then saves, reloads, confirms in two languages and closes the menu. The grass item
 * only closes it.
 */
package com.gmail.emimlg.inventario;

import com.gmail.emimlg.CustomConfig1;
import com.gmail.emimlg.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EventosInv implements Listener{

    @EventHandler
    public void onClick(InventoryClickEvent e){
        Player p = (Player) e.getWhoClicked();
        ItemStack clicked = e.getCurrentItem();
        Inventory inv = e.getInventory();

        // The title match depends on the same & to § conversion here and in Settings1. Because
        // getInventory gives the menu side of the view, clicks in the player's own rows are also
        // cancelled while the menu is open.
        if (inv.getName().equals(CustomConfig1.getConfig().getString("Inventario-settings.name").replace("&", "§"))) {
            e.setCancelled(true);
            // Cancelling happens before this return, so clicks on empty slots or unnamed items
            // inside the menu are still blocked.
            if (clicked == null || clicked.getItemMeta() == null || clicked.getItemMeta().getDisplayName() == null) {
                return;
            }
            if (clicked.getItemMeta().getDisplayName().equals(CustomConfig1.getConfig().getString("Inventario-settings.Msg-JoinOn").replace("&", "§"))) {
                Main.instance.getConfig().set("Spawn.join-message", true);
                // Saving before reloading writes the new value to disk. The reload then rereads
                // that file, so later reads of the config see the saved value.
                Main.instance.saveConfig();
                Main.instance.reloadConfig();
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHaz configurado §2True §aen la config.");
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHas been set §2True §ain the config.");
                p.closeInventory();
            } else if (clicked.getItemMeta().getDisplayName().equals(CustomConfig1.getConfig().getString("Inventario-settings.Msg-JoinOff").replace("&", "§"))) {
                Main.instance.getConfig().set("Spawn.join-message", false);
                Main.instance.saveConfig();
                Main.instance.reloadConfig();
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHaz configurado §cFalse §aen la config.");
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHas been set §cFalse §ain the config.");
                p.closeInventory();

            } else if (clicked.getItemMeta().getDisplayName().equals(CustomConfig1.getConfig().getString("Inventario-settings.Item-JoinOn").replace("&", "§"))) {
                Main.instance.getConfig().set("Spawn.item-lobby", true);
                Main.instance.saveConfig();
                Main.instance.reloadConfig();
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHaz configurado §2True §aen la config.");
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHas been set §2True §ain the config.");
                p.closeInventory();

            } else if (clicked.getItemMeta().getDisplayName().equals(CustomConfig1.getConfig().getString("Inventario-settings.Item-JoinOff").replace("&", "§"))) {
                Main.instance.getConfig().set("Spawn.item-lobby", false);
                Main.instance.saveConfig();
                Main.instance.reloadConfig();
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHaz configurado §cFalse §aen la config.");
                p.sendMessage("§6[§aSuperLobbySettings§6] §aHas been set §cFalse §ain the config.");
                p.closeInventory();
            } else if (clicked.getItemMeta().getDisplayName().equals("§6[§aLobby§6]")) {
                p.closeInventory();
            }
        }

    }
}
