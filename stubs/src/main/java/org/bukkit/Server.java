// Stand-in for the game server, which no registry here serves: loads the plug-in and lets console lines play the players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class keeps its own world and player maps, which the
 * static Bukkit methods read directly.
 */
public class Server {
    final Map<String, World> worlds = new HashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = message -> System.out.println("[console] " + message);
    private final JavaPlugin plugin;

    public Server(File folder) throws IOException, ReflectiveOperationException {
        Bukkit.server = this;
        worlds.put("world", new World("world"));
        plugin = JavaPlugin.load(new File(folder, "plugins"));
        plugin.onEnable();
    }

    public CommandSender getConsoleSender() { return console; }
    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Only the loaded plugin's commands are found, by exact label, without the aliases and other
     * commands that Bukkit's command map resolves.
     */
    boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void stop() { plugin.onDisable(); }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            server.handle(line.trim());
        }
        server.stop();
    }

    /**
     * Writes cancelled for each cancelled event, which a real server never prints.
     */
    private boolean call(Event event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            System.out.println("cancelled");
        }
        return !event.isCancelled();
    }

    public void handle(String line) {
        String[] words = line.split("\\s+");
        Player player = players.get(words.length > 1 ? words[1] : "");
        try {
            switch (words[0]) {
                case "join":
                    player = new Player(words[1], new Location(worlds.get("world"), 0, 64, 0));
                    players.put(words[1], player);
                    call(new PlayerJoinEvent(player));
                    break;
                case "op":
                    player.setOp(true);
                    break;
                case "perm":
                    player.addPermission(words[2]);
                    break;
                case "move":
                    World world = worlds.computeIfAbsent(words[2], World::new);
                    player.setLocation(new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
                    break;
                case "mode":
                    player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                    break;
                case "use":
                case "hit":
                    player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                    call(new PlayerInteractEvent(player, words[0].equals("use") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR));
                    break;
                case "click":
                    Inventory top = player.getOpenInventory(), in = top == null ? player.getInventory() : top;
                    call(new InventoryClickEvent(player, top == null ? new Inventory(InventoryType.CRAFTING, 5, "Crafting") : top, in, in.getItem(Integer.parseInt(words[2]))));
                    break;
                case "give":
                    player.getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3])));
                    break;
                case "drop":
                    int slot = Integer.parseInt(words[2]);
                    ItemStack item = player.getInventory().getItem(slot);
                    if (call(new PlayerDropItemEvent(player, new Item(Objects.requireNonNull(item))))) {
                        player.getInventory().setItem(slot, null);
                        System.out.println(player.getName() + " dropped " + item);
                    }
                    break;
                case "inv":
                    System.out.println(player.getName() + ": " + player.getInventory());
                    break;
                default:
                    CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
                    if (!words[1].startsWith("/")) {
                        throw new IllegalArgumentException();
                    }
                    Bukkit.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
            }
        } catch (RuntimeException e) {
            System.out.println("usage: join|op|inv NAME, perm NAME PERM, NAME|console /CMD ARGS, give NAME SLOT MATERIAL, move NAME WORLD X Y Z, mode NAME survival|creative, use|hit|click|drop NAME SLOT, stop");
        }
    }
}
