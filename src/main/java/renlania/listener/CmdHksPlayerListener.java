/*
 * Handles clicks on blocks and entities. It first checks whether the held item's lore binds or
 * removes a command on the clicked object. If not, it runs the bound command from the console.
 * Block bindings fire only when their option is empty, while entity bindings fire whatever their
 * option. Both paths share the CommandHolderData given to the constructor and cancel the event
 * once they act.
 */
package renlania.listener;

import renlania.RenlaNia;
import renlania.command.CmdHksSetAddCommand;
import renlania.command.CmdHksSetRemoveCommand;
import renlania.util.CommandHolder;
import renlania.util.CommandHolderData;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CmdHksPlayerListener implements Listener {
	private CommandHolderData data;
	
	public CmdHksPlayerListener(CommandHolderData data) { this.data = data; }
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		// A binding or removal by a lore item takes priority, so the bound command is not also run
		// on that click. When no block was clicked, getId yields null, no holder id matches it,
		// and hasCommand is false.
		if (block != null && onSetObjectCommand(event, player, block)) return;
		if (data.hasCommand(block)) {
			CommandHolder holder = data.getCommandHolder(block);
			// An empty option means the binding reacts to clicks; bindings with an option such as
			// the break option are left to the block break listener.
			if (holder.option.isEmpty()) {
				Server server = Bukkit.getServer();
				server.dispatchCommand(server.getConsoleSender(), holder.getFormattedCommand(player, block));
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		Entity entity = event.getRightClicked();
		if (onSetObjectCommand(event, player, entity)) return;
		if (data.hasCommand(entity)) {
			Server server = Bukkit.getServer();
			server.dispatchCommand(server.getConsoleSender(), data.getCommandHolder(entity).getFormattedCommand(player, entity));
			event.setCancelled(true);
		}
	}
	
	/**
	 * Scans every lore line of the held item and returns true if any line bound or removed a
	 * command, so the caller then skips running commands. Example: 'Option:break Command [say hi]'
	 * binds option 'break' and command 'say hi', while 'Command [say hi]' binds with an empty
	 * option.
	 */
	private boolean onSetObjectCommand(Cancellable event, Player player, Object obj) {
		ItemStack item = player.getItemInHand();
		if (item == null) return false;
		ItemMeta meta = item.getItemMeta();
		if (meta == null || !meta.hasLore()) return false;
		List<String> lore = meta.getLore();
		boolean set = false;
		for (String l : lore) {
			if (l.matches("^.*Command \\[.*\\]$") && player.hasPermission("cmdhks.set.add")) {
				String option = l.replaceAll("^Option:| ?Command.*$", "");
				String cmd = l.replaceAll("^.*Command \\[|\\]$", "");
				// addCommand replaces any existing binding for this object, so if several lines
				// match, only the last one stays.
				data.addCommand(obj, cmd, option);
				RenlaNia.plugin.messenger.sendCommandMessage(player, CmdHksSetAddCommand.MESSAGE_CMDHKS_SET_ADD);
				event.setCancelled(true);
				set = true;
			} else if (l.matches("^Remove$") && player.hasPermission("cmdhks.set.remove") && data.hasCommand(obj)) {
				data.removeCommand(obj);
				RenlaNia.plugin.messenger.sendCommandMessage(player, CmdHksSetRemoveCommand.MESSAGE_CMDHKS_SET_REMOVE);
				event.setCancelled(true);
				set = true;
			}
		}
		return set;
	}
}
