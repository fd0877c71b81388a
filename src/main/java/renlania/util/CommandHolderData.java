/*
 * Keeps an in-memory list of command bindings keyed by the id that CommandHolder.getId derives
 * from a block, an entity or an id string. Read and write map each id to a YAML section holding
 * command and option. Lookups scan the list in order, and adding first removes any holder with the
 * same id, so each id has at most one holder.
 */
package renlania.util;

import renlania.RenlaNia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class CommandHolderData extends YamlData {
	private RenlaNia plugin;
	
	private List<CommandHolder> listCommandHolders = new ArrayList<>();
	
	public CommandHolderData(RenlaNia plugin, File file) { super(file); this.plugin = plugin; }
	
	public CommandHolder getCommandHolder(Object obj) {
		// An object with no id (getId returns null) matches nothing, because equals(null) is
		// false.
		for (CommandHolder holder : listCommandHolders) if (holder.id.equals(CommandHolder.getId(obj))) return holder;
		return null;
	}
	
	public void addCommand(Object obj, String command, String option) {
		removeCommand(obj);
		listCommandHolders.add(new CommandHolder(CommandHolder.getId(obj), command, option));
	}
	
	/**
	 * With no holder, getCommandHolder gives null, remove(null) matches no element, and the list
	 * is unchanged.
	 */
	public void removeCommand(Object obj) { listCommandHolders.remove(getCommandHolder(obj)); }
	
	public boolean hasCommand(Object obj) { if (getCommandHolder(obj) != null) return true; return false; }
	
	@Override
	public void read(YamlConfiguration yaml) {
		listCommandHolders.clear();
		int size = 0;
		for (String key : yaml.getKeys(false)) {
			// The YAML keys are the stored ids themselves, which getId returns unchanged because
			// they are strings.
			addCommand(key, yaml.getString(key + ".command"), yaml.getString(key + ".option"));
			size++;
		}
		plugin.logger.info("Loaded " + size + " holders.");
	}
	
	@Override
	public void write(YamlConfiguration yaml) {
		int size = 0;
		for (CommandHolder holder : listCommandHolders) {
			String id = holder.id;
			yaml.set(id + ".command", holder.getCommand());
			yaml.set(id + ".option", holder.option);
			size++;
		}
		plugin.logger.info("Saved " + size + " holders.");
	}
}
