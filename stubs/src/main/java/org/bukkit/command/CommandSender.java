// Stand-in for the Bukkit API's CommandSender: whoever sends a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);

	Server getServer();
}
