// Stand-in for the Bukkit API's Bukkit class: static access to the running server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	private Bukkit() {}

	public static Server getServer() { return server; }

	/**
	 * Replaces the server on every call, unlike Bukkit, which throws once a server is set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static Player getPlayer(String name) { return server.getPlayer(name); }

	public static Player getPlayer(UUID id) { return server.getPlayer(id); }

	public static OfflinePlayer getOfflinePlayer(UUID id) { return server.getOfflinePlayer(id); }

	public static OfflinePlayer[] getOfflinePlayers() { return server.getOfflinePlayers(); }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }
}
