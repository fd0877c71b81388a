// Stand-in for the Bukkit API's Plugin: a plug-in installed on the server.
package org.bukkit.plugin;

public interface Plugin {
	String getName();
}
