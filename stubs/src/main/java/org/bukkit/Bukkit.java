// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static CommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }
    /**
     * The owner argument is dropped here, whereas Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(InventoryType.CHEST, size, title); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.players.values(); }
    public static World getWorld(String name) { return server.worlds.get(name); }
}
