// Stand-in for the Bukkit API's PlayerInteractEvent: a player right-clicks a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Lacks the action, item and block face that Bukkit's event carries.
 */
public class PlayerInteractEvent extends Event implements Cancellable {
	private final Player player;
	private final Block clickedBlock;
	private boolean cancel;

	public PlayerInteractEvent(Player player, Block clickedBlock) { this.player = player; this.clickedBlock = clickedBlock; }

	public Player getPlayer() { return player; }

	public Block getClickedBlock() { return clickedBlock; }

	@Override
	public boolean isCancelled() { return cancel; }

	@Override
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
