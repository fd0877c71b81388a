/*
 * Follows the same pattern as the reload command: translation defaults are registered at
 * construction, and the permission and usage are derived from the parent chain. onCommand
 * delegates to the plugin's save and confirms once it returns.
 */
package renlania.command.basic;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Saves through RenlaNia.save and confirms. Arguments are ignored and true is always returned.
 */
public class CmdHksSaveCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_SAVE = "command.cmdhks.save";

	public static final String MESSAGE_CMDHKS_SAVE = "message.cmdhks.save";

	public CmdHksSaveCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_SAVE, "Save the plugin.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_SAVE, "プラグインを記録します。");

		this.plugin.translator.addDefault("en_US", MESSAGE_CMDHKS_SAVE, ChatColor.GRAY + "[AMP] Saved the plugin.");
		this.plugin.translator.addDefault("ja_JP", MESSAGE_CMDHKS_SAVE, ChatColor.GRAY + "[AMP] プラグインを記録しました。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		// The confirmation is sent only after save returns normally; an exception from save skips
		// it.
		this.plugin.save();
		this.plugin.messenger.sendCommandMessage(sender, MESSAGE_CMDHKS_SAVE);
		return true;
	}

	@Override
	public String getPermission() {
		// Under a root named "cmdhks" this yields "cmdhks.save".
		return this.getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {

		// Produces a line such as "/cmdhks save : Save the plugin." for an English-locale player.
		String usage = "/" + this.getParentsNames() + " " + this.name;
		usage = usage	+ " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_SAVE);

		return usage;
	}
}
