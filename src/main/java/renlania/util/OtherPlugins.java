/*
 * Reports whether a plugin named Citizens is loaded on the server.
 */
package renlania.util;

import org.bukkit.Bukkit;

public class OtherPlugins {
	public static boolean hasCitizens() { if (Bukkit.getServer().getPluginManager().getPlugin("Citizens") != null) return true; return false; }
}
