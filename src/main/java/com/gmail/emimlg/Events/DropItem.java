/*
 * Keeps the lobby item with its owner. It blocks clicks on the item in the player's own inventory
 * while in survival mode, and it cancels dropping the item and sends an error message. Both
 * handlers find the item by rebuilding its expected display name from the "items.lobby-item"
 * config entry. They turn & into § colour codes and replace %player% with the player's name, then
 * compare the result with the item's display name.
 */
package com.gmail.emimlg.Events;

import com.gmail.emimlg.CustomConfig1;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DropItem implements Listener {

    @EventHandler
    public void onclickinventory(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        CustomConfig1 lby = CustomConfig1.getConfig();
        String lobbyname = lby.getString("items.lobby-item");
        // This uses the same substitutions as the item giver, so the rebuilt name equals the one
        // stored on the item. For example, "&aLobby %player%" for a player named Steve becomes
        // "§aLobby Steve".
        lobbyname = lobbyname.replace("&", "§");
        lobbyname = lobbyname.replace("%player%", p.getName());


        ItemStack clicked = e.getCurrentItem();
        Inventory inv = e.getClickedInventory();

        // Empty slots and items without meta fall through with nothing done. Clicks are checked
        // only in the player's own inventory and only in survival, so other game modes and opened
        // containers are left alone.
        if (clicked == null || clicked.getItemMeta() == null) {
        } else if (inv.getType() == InventoryType.PLAYER) {
            if (p.getGameMode() == GameMode.SURVIVAL) {
                String clickedname = clicked.getItemMeta().getDisplayName();
                if(lobbyname.equals(clickedname)){
                    e.setCancelled(true);
                }
            }
        }
    }
    @EventHandler
    public void onDrop(PlayerDropItemEvent e){
        Player p = e.getPlayer();
        CustomConfig1 lby = CustomConfig1.getConfig();
        String lobbyname = lby.getString("items.lobby-item");
        lobbyname = lobbyname.replace("&", "§");
        lobbyname = lobbyname.replace("%player%", p.getName());

        String derror = lby.getString("items.item-error");
        derror = derror.replace("&", "§");
        derror = derror.replace("%player%", p.getName());

        String drop = e.getItemDrop().getItemStack().getItemMeta().getDisplayName();
        // This match is case-sensitive, unlike the one in the interaction handler.
        if(lobbyname.equals(drop)){
            e.setCancelled(true);
            p.sendMessage(derror);
        }
    }
}
