// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location;
    private Inventory open;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }

    @Override
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    public void addPermission(String permission) { permissions.add(permission); }
    /**
     * Op passes every check here; in Bukkit an op still lacks permissions whose default is false.
     */
    public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public World getWorld() { return location.getWorld(); }

    public boolean teleport(Location location) {
        this.location = location;
        System.out.println(name + " teleported to " + location);
        return true;
    }

    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public void updateInventory() {}
    /**
     * Gives the open top inventory or null, while Bukkit returns an InventoryView, the player's
     * own when nothing else is open.
     */
    public Inventory getOpenInventory() { return open; }

    public void openInventory(Inventory inventory) {
        open = inventory;
        System.out.println(name + " opened " + inventory);
    }

    public void closeInventory() {
        open = null;
        System.out.println(name + " closed the inventory");
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound + " at " + location + " volume " + volume + " pitch " + pitch); }
}
