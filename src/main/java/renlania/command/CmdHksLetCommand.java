/*
 * Makes a named online player run a command: every argument after the player name is joined with a
 * space and handed, together with the player, to Utils.dispatchCommand.
 */
package renlania.command;

import renlania.command.basic.CmdHksBasicCommand;
import renlania.command.basic.CmdHksCommand;
import renlania.util.Utils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cmdhks let コマンド
 */
public class CmdHksLetCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_LET = "command.cmdhks.let";

	public CmdHksLetCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_LET,
				"Let the player dispatch the command.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_LET,
				"プレイヤーにコマンドを送信させます。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		if (args.length >= 2) {
			Player player = Bukkit.getPlayer(args[0]);

			if (player != null) {
				String cmd = new String();
				// The joined text is not trimmed here, so "steve say hi" passes "say hi " with its
				// trailing space.
				for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
					cmd = cmd.concat(arg + " ");
				}

				Utils.dispatchCommand(player, cmd);
			} else {
				// An unknown player name sends the not-found error, yet the method still returns
				// true, so only fewer than two arguments return false.
				plugin.messenger.sendCommandMessage(sender,
						CmdHksBasicCommand.ERROR_NOT_FOUND_PLAYER);
			}

			return true;
		}
		return false;
	}

	/**
	 * コマンド実行するのに必要なパーミッションを返します。
	 */
	@Override
	public String getPermission() {
		return getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {
		return "/" + this.getParentsNames() + " " + this.name
				+ " <player> <command> : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_LET);
	}
}
