/*
 * Runs a stored console command when a player breaks a block whose command holder has the break
 * option, and cancels the break so the block stays. Holders come from the shared CommandHolderData
 * passed to the constructor.
 */
package renlania.listener;

import renlania.RenlaNia;
import renlania.util.CommandHolder;
import renlania.util.CommandHolderData;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class CmdHksBlockListener implements Listener {
	private CommandHolderData data;
	
	public CmdHksBlockListener(CommandHolderData data) { this.data = data; }
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		if (player != null && data.hasCommand(block)) {
			CommandHolder holder = data.getCommandHolder(block);
			// Only holders whose option equals the configured set.option.break value, ignoring
			// case, fire here; holders with an empty option are run on interact instead.
			if (RenlaNia.plugin.getConfig().getString("set.option.break").equalsIgnoreCase(holder.option)) {
				Server server = Bukkit.getServer();
				server.dispatchCommand(server.getConsoleSender(), holder.getFormattedCommand(player, block));
				event.setCancelled(true);
			}
		}
	}
}
