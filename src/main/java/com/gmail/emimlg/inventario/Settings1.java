/*
 * Builds and opens the 27-slot settings menu that EventosInv reacts to. Four stained glass panes
 * are named from the Inventario-settings keys Msg-JoinOn, Msg-JoinOff, Item-JoinOn and
 * Item-JoinOff, each with a two-line lore in Spanish and English. A grass item named
 * "§6[§aLobby§6]" shows the configured spawn world. EventosInv recognises the menu and each button
 * only by these names and the title, so any change here needs the same change there.
 */
package com.gmail.emimlg.inventario;

import com.gmail.emimlg.CustomConfig1;
import com.gmail.emimlg.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Settings1 {


    public static void OpenInv(Player p) {
        ArrayList<String> onMsgLore = new ArrayList<String>();
        onMsgLore.add("§aMensaje al entrar");
        onMsgLore.add("§aMessage on join");
        // The third argument is the item's data value, which selects the pane variant. The on
        // buttons share one value and the off buttons share the other.
        ItemStack OnMsg = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
        ItemMeta msgmeta = OnMsg.getItemMeta();
        // The display name is the button's identity, because EventosInv compares it with the same
        // config key after the same & to § replacement.
        msgmeta.setDisplayName(CustomConfig1.getConfig().getString("Inventario-settings.Msg-JoinOn").replace("&", "§"));
        msgmeta.setLore(onMsgLore);
        OnMsg.setItemMeta(msgmeta);

        ArrayList<String> offMsgLore = new ArrayList<String>();
        offMsgLore.add("§cMensaje al entrar");
        offMsgLore.add("§cMessage on join");
        ItemStack OnMsgOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta msgometa = OnMsgOff.getItemMeta();
        msgometa.setDisplayName(CustomConfig1.getConfig().getString("Inventario-settings.Msg-JoinOff").replace("&", "§"));
        msgometa.setLore(offMsgLore);
        OnMsgOff.setItemMeta(msgometa);

        ArrayList<String> onItemLore = new ArrayList<String>();
        onItemLore.add("§aItem al entrar");
        onItemLore.add("§aItem on join");
        ItemStack OnItem = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
        ItemMeta itemmeta = OnItem.getItemMeta();
        itemmeta.setDisplayName(CustomConfig1.getConfig().getString("Inventario-settings.Item-JoinOn").replace("&", "§"));
        itemmeta.setLore(onItemLore);
        OnItem.setItemMeta(itemmeta);

        ArrayList<String> offItemLore = new ArrayList<String>();
        offItemLore.add("§cItem al entrar");
        offItemLore.add("§cItem on join");
        ItemStack onItemOff = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta ItemoMeta = onItemOff.getItemMeta();
        ItemoMeta.setDisplayName(CustomConfig1.getConfig().getString("Inventario-settings.Item-JoinOff").replace("&", "§"));
        ItemoMeta.setLore(offItemLore);
        onItemOff.setItemMeta(ItemoMeta);

        ArrayList<String> worldLore = new ArrayList<String>();
        worldLore.add("§aWorld:");
        // The world name is read each time the menu opens, so the lore reflects the config at that
        // moment.
        worldLore.add("§2§l" + Main.instance.getConfig().getString("Spawn.world"));
        worldLore.add("§aMundo: ");
        worldLore.add("§2§l" + Main.instance.getConfig().getString("Spawn.world"));
        ItemStack mundo = new ItemStack(Material.GRASS);
        ItemMeta mmeta = mundo.getItemMeta();
        mmeta.setDisplayName("§6[§aLobby§6]");
        mmeta.setLore(worldLore);
        mundo.setItemMeta(mmeta);

        // With a null owner and 27 slots, the menu has three rows of nine with indices 0 to 26.
        Inventory inv1 = Bukkit.createInventory(null, 27, CustomConfig1.getConfig().getString("Inventario-settings.name").replace("&", "§"));


        // The on buttons sit in the top row at slots 2 and 6. Their off counterparts are directly
        // below at 11 (2 + 9) and 15 (6 + 9), and the world item starts the bottom row at slot 18.
        inv1.setItem(2, OnMsg);
        inv1.setItem(11, OnMsgOff);
        inv1.setItem(6, OnItem);
        inv1.setItem(15, onItemOff);
        inv1.setItem(18, mundo);
        p.openInventory(inv1);
    }

}
