// Stand-in for the Bukkit API's ConfigurationSection: values and sections under dotted paths, in the order set.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/**
	 * @param deep Also the paths inside the sections
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof ConfigurationSection section)
				for (String key : section.getKeys(true)) keys.add(entry.getKey() + "." + key);
		}
		return keys;
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		// An empty path looks up the key "" here, whereas Bukkit returns the section itself.
		if (dot < 0) return values.get(path);
		return values.get(path.substring(0, dot)) instanceof ConfigurationSection section ? section.get(path.substring(dot + 1)) : null;
	}

	/**
	 * @param value null removes the path
	 */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) values.remove(path);
			else values.put(path, value);
			return;
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		// A null value still creates missing sections here; Bukkit returns without creating them.
		if (section == null) section = createSection(path.substring(0, dot));
		section.set(path.substring(dot + 1), value);
	}

	public ConfigurationSection createSection(String path) { ConfigurationSection section = new ConfigurationSection(); set(path, section); return section; }

	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof ConfigurationSection section ? section : null; }

	public boolean isString(String path) { return get(path) instanceof String; }

	public String getString(String path) { Object value = get(path); return value == null || value instanceof ConfigurationSection ? null : value.toString(); }

	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

	public boolean getBoolean(String path) { return get(path) instanceof Boolean bool && bool; }
}
