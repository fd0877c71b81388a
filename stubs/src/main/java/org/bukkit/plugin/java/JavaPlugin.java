// Stand-in for the Bukkit API's JavaPlugin: a plug-in's main class, given its name, data folder and commands by the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Stand-in: the server hands over the plug-in's plugin.yml before onEnable.
	 */
	public final void init(Server server, ConfigurationSection description, File dataFolder) {
		this.server = server;
		this.name = description.getString("name");
		this.dataFolder = dataFolder;
		// Unlike Bukkit's plugin logger, this logger puts no [name] prefix before messages.
		this.logger = Logger.getLogger(name);
		ConfigurationSection section = description.getConfigurationSection("commands");
		if (section != null) for (String command : section.getKeys(false)) commands.put(command, new PluginCommand());
	}

	public void onEnable() {}

	public void onDisable() {}

	@Override
	public String getName() { return name; }

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public Logger getLogger() { return logger; }

	/**
	 * @return The command declared in plugin.yml, or null
	 */
	public PluginCommand getCommand(String name) { return commands.get(name); }

	public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }

	/**
	 * Only the data folder's config.yml is read, while Bukkit's reloadConfig also takes defaults
	 * from a config.yml packed in the jar.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}
}
