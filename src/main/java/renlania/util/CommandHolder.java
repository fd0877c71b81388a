package renlania.util;

import net.citizensnpcs.api.CitizensAPI;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class CommandHolder {
	public final String id;
	private final String command;
	public final String option;
	
	public CommandHolder(String id, String command, String option) { this.id = id; this.command = command; this.option = option; }
	
	public String getCommand() { return command; }
	
	/**
	 * @param player Usually not null | null
	 * @param block Usually not null | null
	 * @return Formated command
	 */
	public String getFormattedCommand(Player player, Block block) { return getFormattedCommand(player, block.getLocation()); }

	/**
	 * @param player Usually not null | null
	 * @param entity Usually not null | null
	 * @return Formated command
	 */
	public String getFormattedCommand(Player player, Entity entity) { return getFormattedCommand(player, entity.getLocation()); }

	public String getFormattedCommand(Player player, Location location) {
		return command.replaceAll("@p", player.getName());
	}
	
	public static String getId(Object obj) {
		if (obj instanceof String) return (String) obj;
		else if (obj instanceof Entity) return getId((Entity) obj);
		else if (obj instanceof Block) return getId((Block) obj);
		return null;
	}
	
	/**
	 * @param entity Not null
	 * @return ID
	 */
	public static String getId(Entity entity) {
		String id = entity.getUniqueId().toString();
		if (OtherPlugins.hasCitizens() && CitizensAPI.getNPCRegistry().isNPC(entity))
			id = CitizensAPI.getNPCRegistry().getNPC(entity).getName();
		return id;
	}
	
	/**
	 * @param block Not null
	 * @return ID
	 */
	public static String getId(Block block) { return block.getWorld().getName() + "_" + block.getX() + "_" + block.getY() + "_" + block.getZ(); }
}
