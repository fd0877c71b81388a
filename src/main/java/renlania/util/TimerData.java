/*
 * Holds named repeating console commands, each with a countdown that starts at its cycle, and
 * saves the id, command and cycle to YAML. The tick task decrements each countdown and resets it
 * when it runs out. The current countdown is not saved, so loaded timers restart from a full
 * cycle.
 */
package renlania.util;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class TimerData extends YamlData {
	private Map<String, Timer> mapTimers = new LinkedHashMap<>();
	
	public TimerData(File file) { super(file); }
	
	/**
	 * Adding under an existing id replaces that timer and restarts its countdown.
	 */
	public void addCommand(String id, String command, int cycle) { mapTimers.put(id, new Timer(command, cycle)); }
	
	public void removeCommand(String id) { mapTimers.remove(id); }
	
	public String[] getIds() { Set<String> setTimers = mapTimers.keySet(); return setTimers.toArray(new String[setTimers.size()]); }
	
	/**
	 * Returns an array copy, so the tick loop is unaffected by timers added or removed during it.
	 */
	public Timer[] getTimers() { Collection<Timer> collectionTimers=  mapTimers.values(); return collectionTimers.toArray(new Timer[collectionTimers.size()]); }
	
	@Override
	public void read(YamlConfiguration yaml) {
		// Read does not clear existing timers first; loaded ids overwrite timers with the same id.
		for (String id : yaml.getKeys(false)) {
			ConfigurationSection sectionId = yaml.getConfigurationSection(id);
			addCommand(id, sectionId.getString("command"), sectionId.getInt("cycle"));
		}
	}
	
	@Override
	public void write(YamlConfiguration yaml) {
		for (String id : mapTimers.keySet()) {
			ConfigurationSection sectionId = yaml.createSection(id);
			Timer timer = mapTimers.get(id);
			sectionId.set("command", timer.command);
			sectionId.set("cycle", timer.cycle);
		}
	}
	
	public class Timer {
		public final String command;
		public int timer;
		private final int cycle;
		
		public Timer(String command, int cycle) {
			this.command = command;
			this.cycle = cycle;
			reset();
		}
		
		public void reset() { this.timer = this.cycle; }
	}
}
