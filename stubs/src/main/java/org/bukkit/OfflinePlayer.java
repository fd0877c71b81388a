// Stand-in for the Bukkit API's OfflinePlayer.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	/**
	 * @return The player when online, else null
	 */
	Player getPlayer();
}
