/*
 * Prints the usage text of the plugin's command field to the sender. The root uses it both as the
 * "help" subcommand and as its fallback when nothing matched. Arguments are ignored and true is
 * always returned.
 */
package renlania.command.basic;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHksHelpCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_HELP = "command.cmdhks.help";

	public CmdHksHelpCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_HELP, "View commands list.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_HELP, "コマンドのリストを表示します。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		// Stays null for console and other non-player senders, and is passed on that way to the
		// usage and translation calls.
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}

		sender.sendMessage(this.plugin.command.getUsage(player));
		return true;
	}

	@Override
	public String getPermission() {
		return this.getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {

		String usage = "/" + this.getParentsNames() + " " + this.name;
		usage = usage	+ " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_HELP);

		return usage;
	}
}
