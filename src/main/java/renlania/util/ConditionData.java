/*
 * Stores conditions by id in insertion order. Each condition names a scoreboard objective, a
 * threshold and a console command, and remembers which player names have already completed it.
 * Above conditions clear when a score is strictly greater than the threshold, and below conditions
 * when it is strictly less. The tick task reads them through getIds and getCondition, while read
 * and write map each id to a YAML section with name, type, score, command and a completedPlayers
 * subsection.
 */
package renlania.util;

import renlania.RenlaNia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ConditionData extends YamlData {
	private RenlaNia plugin;
	private Map<String, Condition> mapConditions = new LinkedHashMap<>();
	
	public ConditionData(RenlaNia plugin, File file) { super(file); this.plugin = plugin; }
	
	public Condition addConditionAbove(String id, String name, int score, String command) { return addCondition(id, new ConditionAbove(name, score, command)); }
	
	public Condition addConditionBelow(String id, String name, int score, String command) { return addCondition(id, new ConditionBelow(name, score, command)); }
	
	/**
	 * Removing before put moves a replaced id to the end of the iteration order, where put alone
	 * would keep its old place. The new object starts with an empty completed list.
	 */
	public Condition addCondition(String id, Condition condition) {
		removeCondition(id);
		mapConditions.put(id, condition);
		return condition;
	}
	
	public void removeCondition(String id) { mapConditions.remove(id); }
	
	/**
	 * Returns an array copy of the ids, so callers can loop over it while conditions are added or
	 * removed.
	 */
	public String[] getIds() { Set<String> setConditions = mapConditions.keySet(); return setConditions.toArray(new String[setConditions.size()]); }
	
	public Condition getCondition(String id) { return mapConditions.get(id); }
	
	/**
	 * An inner, non-static class, so each condition is created through a ConditionData instance.
	 */
	public abstract class Condition {
		public final String name;
		public final int score;
		public final String command;
		private List<String> listCompletedPlayers = new ArrayList<>();
		
		public Condition(String name, int score, String command) { this.name = name; this.score = score; this.command = command; }
		
		public abstract boolean isClear(int score);
		
		/**
		 * Matches by exact, case-sensitive player name rather than by UUID.
		 */
		public boolean isCompleted(Player player) { for (String username : getCompletedPlayers()) if (player.getName().equals(username)) return true; return false; }
		
		/**
		 * @param player Not null
		 * @param flag Completion status
		 */
		public void completeCondition(Player player, boolean flag) { completeCondition(player.getName(), flag); }
		
		/**
		 * @param username Not null
		 * @param flag Completion status
		 */
		public void completeCondition(String username, boolean flag) { if (flag) listCompletedPlayers.add(username); else listCompletedPlayers.remove(username); }
		
		/**
		 * @return Ready and completed list of player
		 */
		public String[] getCompletedPlayers() { return listCompletedPlayers.toArray(new String[listCompletedPlayers.size()]); }
	}
	
	/**
	 * Example: with threshold 10, a score of 11 clears it and a score of 10 does not.
	 */
	public class ConditionAbove extends Condition {
		public ConditionAbove(String name, int score, String command) { super(name, score, command); }
		
		@Override
		public boolean isClear(int score) { if (score > this.score) return true; return false; }
	}
	
	/**
	 * Example: with threshold 10, a score of 9 clears it and a score of 10 does not.
	 */
	public class ConditionBelow extends Condition {
		public ConditionBelow(String name, int score, String command) { super(name, score, command); }
		
		@Override
		public boolean isClear(int score) { if (score < this.score) return true; return false; }
	}

	@Override
	public void read(YamlConfiguration yaml) {
		mapConditions.clear();
		int size = 0;
		for (String id : yaml.getKeys(false)) {
			Condition condition;
			// Any type other than exactly 'above' becomes a below condition.
			if (yaml.getString(id + ".type").equals("above")) condition = addConditionAbove(id, yaml.getString(id + ".name"), yaml.getInt(id + ".score"), yaml.getString(id + ".command"));
			else condition = addConditionBelow(id, yaml.getString(id + ".name"), yaml.getInt(id + ".score"), yaml.getString(id + ".command"));
			// Completed players are stored as keys under completedPlayers, and their values are
			// ignored on load.
			ConfigurationSection csClearPlayers = yaml.getConfigurationSection(id + ".completedPlayers");
			if (csClearPlayers != null)
				for (String username : csClearPlayers.getKeys(false)) condition.completeCondition(username, true);
			size++;
		}
		plugin.logger.info("Loaded " + size + " conditions.");
	}
	
	@Override
	public void write(YamlConfiguration yaml) {
		int size = 0;
		for (String id : getIds()) {
			Condition condition = getCondition(id);
			yaml.set(id + ".name", condition.name);
			yaml.set(id + ".type", (condition instanceof ConditionAbove) ? "above" : "below");
			yaml.set(id + ".score", condition.score);
			yaml.set(id + ".command", condition.command);
			// Each completed name becomes a key set to true, which is the layout read expects.
			for (String username : condition.getCompletedPlayers()) yaml.set(id + ".completedPlayers." + username, true);
			size++;
		}
		plugin.logger.info("Saved " + size + " conditions.");
	}
}
