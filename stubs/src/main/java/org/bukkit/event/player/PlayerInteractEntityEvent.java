// Stand-in for the Bukkit API's PlayerInteractEntityEvent: a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Has no hand, unlike Bukkit's event, which also reports the hand used.
 */
public class PlayerInteractEntityEvent extends Event implements Cancellable {
	private final Player player;
	private final Entity rightClicked;
	private boolean cancel;

	public PlayerInteractEntityEvent(Player player, Entity rightClicked) { this.player = player; this.rightClicked = rightClicked; }

	public Player getPlayer() { return player; }

	public Entity getRightClicked() { return rightClicked; }

	@Override
	public boolean isCancelled() { return cancel; }

	@Override
	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
