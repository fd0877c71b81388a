/*
 * Handles the condition add subcommand: it reads an id, a score name, a direction, a score and a
 * command from the arguments, stores them through the plugin's condition data, then sends a
 * translated confirmation. The constructor registers English and Japanese default texts for the
 * usage line and for the message.
 */
package renlania.command;

import renlania.command.basic.CmdHksCommand;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cmdhks condition add コマンド
 */
public class CmdHksConditionAddCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_CONDITION_ADD = "command.cmdhks.condition.add";
	public static final String MESSAGE_CMDHKS_CONDITION_ADD = "message.cmdhks.condition.add";

	public CmdHksConditionAddCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_CONDITION_ADD,
				"Add the condition.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_CONDITION_ADD,
				"条件を追加します。");

		plugin.translator.addDefault("en_US", MESSAGE_CMDHKS_CONDITION_ADD,
				ChatColor.GRAY + "[CmdHks] Added the condition.");
		plugin.translator.addDefault("ja_JP", MESSAGE_CMDHKS_CONDITION_ADD,
				ChatColor.GRAY + "[CmdHks] 条件を追加しました。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */
	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		if (args.length >= 5) {
			// 第1引数に条件のIDを取得
			// 第2引数にスコアの名前を取得
			// 第3引数に以上か以下かを取得
			// 第4引数にスコアを取得
			// 第5引数にコマンドを取得

			String cmd = new String();
			// Every word from the fifth on is joined with one space, so "c1 kills above 10 say hi"
			// gives the command "say hi".
			for (String arg : Arrays.copyOfRange(args, 4, args.length)) {
				cmd = cmd.concat(arg + " ");
			}
			cmd = cmd.replaceAll(" $", "");

			try {
				// Only the exact word "above" makes an above condition; any other word, including
				// "Above", makes a below condition.
				if (args[2].equals("above")) {
					plugin.dataConditions.addConditionAbove(args[0], args[1],
							Integer.valueOf(args[3]), cmd);
				} else {
					plugin.dataConditions.addConditionBelow(args[0], args[1],
							Integer.valueOf(args[3]), cmd);
				}
			} catch (NumberFormatException e) {
				// A score that is not a number returns false so the usage is shown.
				return false;
			}

			plugin.messenger.sendCommandMessage(sender,
					MESSAGE_CMDHKS_CONDITION_ADD);

			return true;
		}

		// Fewer than five arguments returns false without storing anything.
		return false;
	}

	/**
	 * コマンド実行するのに必要なパーミッションを返します。
	 */
	@Override
	public String getPermission() {
		// The permission is the parent's permission with a dot and this command's name appended.
		return getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {
		return "/" + this.getParentsNames() + " " + this.name
				+ " <id> <name> <above/below> <score> <command> : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_CONDITION_ADD);
	}
}
