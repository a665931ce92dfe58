/*
 * Lets the lobby item act as a shortcut. On a right-click in air or on a block, the held item is
 * checked against the "items.item-material" numeric id and the rebuilt lobby-item name, ignoring
 * case. If both match, the "lobby" command runs as that player.
 */
package com.gmail.emimlg.Events;

import com.gmail.emimlg.CustomConfig1;
import com.gmail.emimlg.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ILobby implements Listener{

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        Material m = p.getItemInHand().getType();
        int id = m.getId();
        CustomConfig1 lby = CustomConfig1.getConfig();
        String lobbyname = lby.getString("items.lobby-item");
        lobbyname = lobbyname.replace("&", "§");
        lobbyname = lobbyname.replace("%player%", p.getName());
        // The material is checked first by numeric id, so an item of another material with the
        // lobby name does nothing.
        if(id == lby.getInt("items.item-material")) {
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

            String heldname = p.getInventory().getItemInHand().getItemMeta().getDisplayName();
            if(lobbyname.equalsIgnoreCase(heldname)){
                // A spawn world value containing "nulo" means no lobby spawn has been set. The
                // player then gets a warning in Spanish and English instead of the command,
                // whatever their permissions.
                if(Main.instance.getConfig().getString("Spawn.world").contains("nulo")) {
                    p.sendMessage("&6[&aSuperLobby&6] §cNo haz seteado el lobby!".replace("&", "§"));
                    p.sendMessage("&6[&aSuperLobby&6] §cNo has set lobby!".replace("&", "§"));
                } else if (p.hasPermission("lobby.item")){
                    // The command runs as the player, so the lobby command's own checks apply to
                    // them. Players without lobby.item get no feedback.
                    Bukkit.dispatchCommand(p, "lobby");
                }
            }
            }
        }


    }
}
