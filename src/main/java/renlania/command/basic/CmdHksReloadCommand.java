/*
 * The reload and save commands share one shape. The constructor registers translation defaults for
 * both locales, and getPermission and getUsage derive from the parent chain like every other leaf.
 * onCommand calls into the plugin first and sends the confirmation only afterwards.
 */
package renlania.command.basic;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reloads the plugin through RenlaNia.reload and confirms. Arguments are ignored and true is
 * always returned.
 */
public class CmdHksReloadCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_RELOAD = "command.cmdhks.reload";

	public static final String MESSAGE_CMDHKS_RELOAD = "message.cmdhks.reload";

	public CmdHksReloadCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_RELOAD, "Reload the plugin.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_RELOAD, "プラグインを再読み込みします。");

		this.plugin.translator.addDefault("en_US", MESSAGE_CMDHKS_RELOAD, ChatColor.GRAY + "[AMP] Reloaded the plugin.");
		this.plugin.translator.addDefault("ja_JP", MESSAGE_CMDHKS_RELOAD, ChatColor.GRAY + "[AMP] プラグインを再読み込みしました。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		// Runs before the confirmation, so if reload throws, no success message is sent.
		this.plugin.reload();
		this.plugin.messenger.sendCommandMessage(sender, MESSAGE_CMDHKS_RELOAD);
		return true;
	}

	@Override
	public String getPermission() {
		// Under a root named "cmdhks" this yields "cmdhks.reload", checked by the dispatcher
		// before onCommand runs.
		return this.getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {

		// Produces a line such as "/cmdhks reload : Reload the plugin." for an English-locale
		// player.
		String usage = "/" + this.getParentsNames() + " " + this.name;
		usage = usage	+ " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_RELOAD);

		return usage;
	}
}
