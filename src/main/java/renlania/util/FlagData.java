/*
 * Tracks boolean flags per player, keyed by player UUID and then by an integer flag id, and saves
 * them as YAML with one section per UUID. Reading a flag that was never set stores false and
 * returns it, so queries also grow the maps. Getters and setters both create a player's flag map
 * on first use.
 */
package renlania.util;

import renlania.RenlaNia;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class FlagData extends YamlData {
	private RenlaNia plugin;
	private Map<UUID, Map<Integer, Boolean>> mapPlayerFlags = new LinkedHashMap<>();
	
	public FlagData(RenlaNia plugin, File file) { super(file); this.plugin = plugin; }
	
	public void setStatus(Player player, int id, boolean status) { setStatus(player.getUniqueId(), id, status); }
	private void setStatus(UUID uuid, int id, boolean status) { getFlags(uuid).put(id, status); }
	
	public boolean getStatus(Player player, int id) { return getStatus(player.getUniqueId(), id); }
	private boolean getStatus(UUID uuid, int id) {
		Map<Integer, Boolean> mapFlags = getFlags(uuid);
		// Example: the first getStatus(player, 5) puts 5=false and returns false.
		if (!mapFlags.containsKey(id)) mapFlags.put(id, false);
		return mapFlags.get(id);
	}
	
	private Map<Integer, Boolean> getFlags(UUID uuid) {
		if (!mapPlayerFlags.containsKey(uuid)) mapPlayerFlags.put(uuid, new LinkedHashMap<Integer, Boolean>());
		return mapPlayerFlags.get(uuid);
	}

	@Override
	public void read(YamlConfiguration yaml) {
		int size = 0;
		for (String uuid : yaml.getKeys(false)) {
			ConfigurationSection csFlags = yaml.getConfigurationSection(uuid);
			// Section keys are parsed back into a UUID and an integer. Read adds to existing flags
			// without clearing them first.
			for (String id : csFlags.getKeys(false)) setStatus(UUID.fromString(uuid), Integer.valueOf(id), csFlags.getBoolean(id));
			size++;
		}
		plugin.logger.info("Loaded " + size + " flags.");
	}
	
	@Override
	public void write(YamlConfiguration yaml) {
		int size = 0;
		for (UUID uuid : mapPlayerFlags.keySet()) {
			for (int id : getFlags(uuid).keySet()) yaml.set(uuid.toString() + "." + id, getStatus(uuid, id));
			// Counts players, not individual flags.
			size++;
		}
		plugin.logger.info("Saved " + size + " flags.");
	}
}
