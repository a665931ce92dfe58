/*
 * Builds the lobby item from config and places it in slot 8 of the player's inventory. The
 * material comes from the numeric id in "items.item-material" and the name from "items.lobby-item"
 * with colours and player name filled in; the item also gets a level-1 protection enchantment.
 */
package com.gmail.emimlg.ItemLobby;

import com.gmail.emimlg.CustomConfig1;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class lobby {

    public static void GiveItem(Player p){
        CustomConfig1 lby = CustomConfig1.getConfig();
        String lobbyname = lby.getString("items.lobby-item");
        lobbyname = lobbyname.replace("&", "§");
        lobbyname = lobbyname.replace("%player%", p.getName());
        ItemStack lobby1 = new ItemStack(Material.getMaterial(lby.getInt("items.item-material")));
        ItemMeta lmeta = lobby1.getItemMeta();
        lmeta.setDisplayName(lobbyname);
        // addUnsafeEnchantment skips the usual item-type check, so the enchantment applies
        // whatever material is configured.
        lobby1.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
        lobby1.setItemMeta(lmeta);
        // This overwrites whatever is in slot 8, and updateInventory then resends the inventory to
        // the client.
        p.getInventory().setItem(8,lobby1);
        p.updateInventory();

    }
}
