/*
 * Sends free text to a named online player. The first argument names the target, and the remaining
 * arguments are joined with single spaces up to an optional "[END]" marker. Too few arguments or
 * an unknown player return false, so the parent dispatcher also prints this command's usage.
 */
package renlania.command;

import renlania.command.basic.CmdHksBasicCommand;
import renlania.command.basic.CmdHksCommand;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHksTextCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_TEXT = "command.cmdhks.text";

	public CmdHksTextCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_TEXT, "Send the text to the player.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_TEXT, "プレイヤーに文章を送ります。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		if (args.length >= 2) {

			Player player = sender.getServer().getPlayer(args[0]);

			if (player != null) {

				String text = new String();

				// Example: args ["Steve", "hello", "world", "[END]", "x"] builds "hello world "
				// and stops at the marker, so "x" is dropped. If "[END]" comes first, the text
				// stays empty.
				for (String arg : Arrays.copyOfRange(args, 1, args.length)) {

					if (arg.equals("[END]")) {
						break;
					}

					text = text.concat(arg + " ");
				}
				// Strips the single trailing space left by the last concatenation.
				text = text.replaceAll(" $", "");

				this.plugin.messenger.sendCommandMessage(player, text);
				return true;
			}

			this.plugin.messenger.sendCommandMessage(sender, CmdHksBasicCommand.ERROR_NOT_FOUND_PLAYER);
		}

		// Reached both when there are fewer than two arguments and after the player-not-found
		// error, so the usage follows that error as well.
		return false;
	}

	@Override
	public String getPermission() {
		return this.getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {

		String usage = "/" + this.getParentsNames() + " " + this.name;
		usage = usage + " <player> <text> ～ [END]";
		usage = usage + " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_TEXT);

		return usage;
	}
}
