/*
 * Splits its arguments on standalone commas and dispatches each piece as a separate command from
 * the sender, in the order written.
 */
package renlania.command;

import renlania.command.basic.CmdHksCommand;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cmdhks multi コマンド
 */
public class CmdHksMultiCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_MULTI = "command.cmdhks.multi";

	public CmdHksMultiCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_MULTI,
				"Dispatch the some command.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_MULTI,
				"複数のコマンドを送信します。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */
	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		if (args.length >= 1) {
			String cmd = new String();

			// 末尾に null を追加し、最後のコマンドも送信されるようにする
			int size = args.length;
			// Copying into one more slot pads the end with null, which the loop treats like a
			// comma, so "say a , say b" dispatches "say a" and then "say b".
			args = Arrays.copyOfRange(args, 0, size + 1);

			for (String arg : args) {
				// A comma must be an argument on its own; "a," stays part of the command text, and
				// two commas in a row dispatch an empty string.
				if (arg == null || arg.equals(",")) {
					cmd = cmd.replaceAll(" $", "");
					sender.getServer().dispatchCommand(sender, cmd);
					cmd = new String();
					continue;
				}

				cmd = cmd.concat(arg + " ");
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
				+ " <command1> , <command2> , <command3>... : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_MULTI);
	}
}
