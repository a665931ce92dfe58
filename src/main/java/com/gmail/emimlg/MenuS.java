/*
 * Handles the sls command: a player with lobby.settings gets the Settings1 inventory opened and
 * hears a door sound, and each online operator is told who opened it.
 */
package com.gmail.emimlg;

import com.gmail.emimlg.inventario.Settings1;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class  MenuS implements CommandExecutor {
	
		/**
		 * Set once by the constructor from Main.onEnable.
		 */
		Main plugin;
	
	public MenuS(Main principal) {
		plugin = principal;
	}
	
	
@SuppressWarnings("deprecation")
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if (!(sender instanceof Player)) {
		sender.sendMessage("§cSolo jugadores / Players only");
		return true;
	}
	Player p =  (Player) sender;
	if(cmd.getName().equalsIgnoreCase("sls")) {
		if(p.hasPermission("lobby.settings")){	
			Settings1.OpenInv(p);
			p.playSound(p.getLocation(), Sound.DOOR_OPEN, 3.0F, 2.0F);
			// Walks all online players but messages only operators, including the opener if they
			// are one.
			for(Player target : Bukkit.getOnlinePlayers()) {
                if (target.isOp()) {
                target.sendMessage(CustomConfig1.getConfig().getString("mensajes.open-inventory").replace("&", "§").replace("{player}", p.getName()));
	}
				
			}
			return true;
		}else {
			// Without lobby.settings the command ends silently, with no message.
			return true;
		}
		
	}
	
	return true;
	}
}
