/*
 * Runs the lobby plugin. On enable it copies config defaults, reloads the CustomConfig1 messages,
 * hands the sls command to MenuS and registers itself plus the ILobby, DropItem and EventosInv
 * listeners. The lobby command, handled here, reads or writes the Spawn section of the main
 * config, while player-facing text comes from CustomConfig1 under mensajes, with & turned into §
 * and {player} filled in. On each join the stored spawn is used to teleport the player, and the
 * Spawn flags decide whether a welcome message and the lobby item are given or a notice is logged
 * to the console.
 */
package com.gmail.emimlg;

import com.gmail.emimlg.Events.DropItem;
import com.gmail.emimlg.Events.ILobby;
import com.gmail.emimlg.ItemLobby.lobby;
import com.gmail.emimlg.inventario.EventosInv;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Static handle to the enabled plugin, assigned in onEnable and null before that.
	 */
	public static Plugin instance;
	
	@Override
	public void onEnable() {
		// Keys missing from the saved file are filled from the bundled defaults and written out
		// before any handler reads them.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#####################");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                   #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "#[SuperLobby] Loaded#");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "# Plugin by SLDevel #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#                   #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "#####################");
		Bukkit.getConsoleSender().sendMessage("");
		instance = this;
		CustomConfig1.getConfig().reload();
		// Only sls gets its own executor here, so the lobby command falls through to this class's
		// onCommand, which JavaPlugin uses by default.
		getCommand("sls").setExecutor(new MenuS(this));
		// Registers this class so both PlayerJoinEvent handlers below receive every join.
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new ILobby(), this);
		Bukkit.getPluginManager().registerEvents(new DropItem(), this);
		Bukkit.getPluginManager().registerEvents(new EventosInv(), this);

	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "#######################");
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "#                   #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "#[SuperLobby] unLoaded#");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_RED + "# Plugin by SLDevel   #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "#                   #");
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "#######################");
		Bukkit.getConsoleSender().sendMessage("");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The lobby command teleports and reads the sender's location, so console senders are
		// refused before the cast to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cSolo jugadores / Players only");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("lobby")) {
			// lobby.* is required for every branch, and each subcommand then checks its own
			// permission, so a player needs both.
			if (p.hasPermission("lobby.*")) {
				if (args.length == 0) {
					if (p.hasPermission("lobby.cmd")) {
						// A world name containing "nulo" marks the lobby as never set, so the
						// player gets the no-lobbyset message and no teleport happens.
						if (getConfig().getString("Spawn.world").contains("nulo")) {
							p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-lobbyset").replace("&", "§").replace("{player}", p.getName()));
							return true;
						}
						int x = this.getConfig().getInt("Spawn.x");
						int y = this.getConfig().getInt("Spawn.y");
						int z = this.getConfig().getInt("Spawn.z");
						String mundo = getConfig().getString("Spawn.world");
						Location l = new Location(Bukkit.getWorld(mundo), x, y, z);
						p.sendMessage(CustomConfig1.getConfig().getString("mensajes.lobby-cmd").replace("&", "§").replace("{player}", p.getName()).replace("%lobby%", getConfig().getString("Spawn.world")));
						p.teleport(l);
					}else {
						p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-permiso").replace("&", "§").replace("{player}", p.getName()));
					}
					return true;		
				}
				
				if (args[0].equalsIgnoreCase("setlobby")) {
					if (p.hasPermission("lobby.setlobby")) {
						// Coordinates are cast to int, which truncates toward zero: standing at x
						// = -3.7 stores -3 and x = 12.9 stores 12, so later teleports land on
						// whole-number coordinates.
						getConfig().set("Spawn.x", (int)p.getLocation().getX());
						getConfig().set("Spawn.y", (int)p.getLocation().getY());
						getConfig().set("Spawn.z", (int)p.getLocation().getZ());
						getConfig().set("Spawn.world", p.getWorld().getName());
						// Setting a lobby also switches the item-lobby and join-message flags on,
						// replacing any earlier false.
						getConfig().set("Spawn.item-lobby", true);
						getConfig().set("Spawn.join-message", true);
						// Written to disk first and then re-read, so the in-memory config matches
						// the file.
						saveConfig();
						reloadConfig();
						p.sendMessage(CustomConfig1.getConfig().getString("mensajes.lobby-set").replace("&", "§").replace("{player}", p.getName()));
					}else {
						p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-permiso").replace("&", "§").replace("{player}", p.getName()));
					}
					return true;
				}			
				if (args[0].equalsIgnoreCase("help")) {
					if (p.hasPermission("lobby.help")) {
						p.sendMessage("§8====§6[§aSuperLobby§6]§8====");
						p.sendMessage("§fFormato: /comando §a<uso>");
						p.sendMessage("§f§lPermiso principal: lobby.*");
						p.sendMessage("");
						p.sendMessage("§7/lobby §2[Te envia al §aLobby]");
						p.sendMessage("");
						p.sendMessage("§7/lobby help §2[Te muesta la lista de comandos]");
						p.sendMessage("");
						p.sendMessage("§7/lobby contact §2[Te muestra una lista, para contactarme]");
						p.sendMessage("");	
						p.sendMessage("§7/lobby setlobby §2[Setea el lobby]");
						p.sendMessage("");	
						p.sendMessage("§7/lobby reload §2[Re Carga el plugin]");
						p.sendMessage("");	
						p.sendMessage(ChatColor.GREEN + "==========================");
						
						// Created with amount 0 and data value 10; the amount is set to 1 before
						// the stack is added, so the player receives one item named after them.
						ItemStack punch = new ItemStack(Material.INK_SACK,0, (short) 10);
					      ItemMeta punchmeta = punch.getItemMeta();
					      punchmeta.setDisplayName("&aPunch &f%player%".replace("&", "§").replace("%player%", p.getName()));
					      
					      punch.setAmount(1);
					      punch.setItemMeta(punchmeta);
					      
					      p.getInventory().addItem(punch);
					      p.updateInventory();
						
					}else {
						p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-permiso").replace("&", "§").replace("{player}", p.getName()));
					}
					return true;
				}			
				if (args[0].equalsIgnoreCase("contact")) {
					if (p.hasPermission("lobby.contact")) {
						p.sendMessage("§8====§6[§aContacto§6]§8====");
						p.sendMessage("");
						p.sendMessage("§bSkype: live:sldevel");
						p.sendMessage("");
						p.sendMessage("§3Twitter: @SLDevel");
						p.sendMessage("");
						p.sendMessage("§4You§rTube§7: SLDevel");
						p.sendMessage("");
						p.sendMessage("§1Discord: SLDevel #0000");
						p.sendMessage("");
						p.sendMessage("§cGmail: sldevel@mail.example");
						p.sendMessage("");
						p.sendMessage(ChatColor.GREEN + "==========================");
					}else {
						p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-permiso").replace("&", "§").replace("{player}", p.getName()));
					}
					return true;
				}
				//reload------------
				if (args[0].equalsIgnoreCase("reload")) {
					// Reloads both the message file and the main config, so edits to either apply
					// without restarting the server.
					if (p.hasPermission("lobby.reload")){
						CustomConfig1.getConfig().reload();	
						reloadConfig();
						p.sendMessage("§6[§aSuperLobby§6] §aReload Completed!");	
						p.sendMessage("§c[§7SuperLobby§c] §4Si el plugin no carga la config, usa /reload!");
					}else {
						p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-permiso").replace("&", "§").replace("{player}", p.getName()));
					}				
					return true;				
				}
				// An unrecognised first argument reaches here and gets no reply.
				return true;			
			} else {
				p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-permiso").replace("&", "§").replace("{player}", p.getName()));
			}	
		//cmd lobby
		}
		return true;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Teleports only when a lobby has been set; otherwise the joining player is told that none
		// is set.
		if(!this.getConfig().getString("Spawn.world").contains("nulo")) {
			int x = this.getConfig().getInt("Spawn.x");
			int y = this.getConfig().getInt("Spawn.y");
			int z = this.getConfig().getInt("Spawn.z");
			String mundo = getConfig().getString("Spawn.world");
			Location l = new Location(Bukkit.getWorld(mundo), x, y, z);
			Player p = e.getPlayer();
			p.teleport(l);
			CustomConfig1 join = CustomConfig1.getConfig();
			String entrar = join.getString("mensajes.join-server").replace("&", "§").replace("{player}", p.getName());			
			// Spawn.join-message is read as text, so a stored boolean true becomes "true". Any
			// value without "false" sends the welcome message, and "false" logs the disabled
			// notice to the console. A value containing both words does neither, because the first
			// test fails and so does the second.
			if (!this.getConfig().getString("Spawn.join-message").contains("false")) {			
				p.sendMessage(entrar);	
			}else 
			if (!this.getConfig().getString("Spawn.join-message").contains("true")) {
				String disable = join.getString("mensajes.join-message-disable").replace("&", "§").replace("{player}", e.getPlayer().getName());	
				Bukkit.getConsoleSender().sendMessage(disable);
			}
		} else {
			Player p = e.getPlayer();
			p.sendMessage(CustomConfig1.getConfig().getString("mensajes.no-lobbyset").replace("&", "§").replace("{player}", p.getName()));
		}
	}	
	/**
	 * Second handler for the same join event, kept separate from onJoin; it only deals with the
	 * lobby item.
	 */
	@EventHandler
	public void Join(PlayerJoinEvent e) {
		// Same text test as join-message, applied to Spawn.item-lobby: any value without "false"
		// hands over the item through lobby.GiveItem, while "false" logs
		// mensajes.itemlobby-disable to the console.
		if (!this.getConfig().getString("Spawn.item-lobby").contains("false")) {
			Player p = e.getPlayer();
			lobby.GiveItem(p);
		}else
		if (!this.getConfig().getString("Spawn.item-lobby").contains("true")) {
			Bukkit.getServer().getConsoleSender().sendMessage(CustomConfig1.getConfig().getString("mensajes.itemlobby-disable").replace("&", "§").replace("{player}", e.getPlayer().getName()));
		}
	}
}
