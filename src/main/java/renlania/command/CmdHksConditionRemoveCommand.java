/*
 * Removes one stored condition by its id through the plugin's condition data and sends a
 * translated confirmation; the constructor registers English and Japanese defaults for the usage
 * text and for that message.
 */
package renlania.command;

import renlania.command.basic.CmdHksCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cmdhks condition remove コマンド
 */
public class CmdHksConditionRemoveCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_CONDITION_REMOVE = "command.cmdhks.condition.remove";
	public static final String MESSAGE_CMDHKS_CONDITION_REMOVE = "message.cmdhks.condition.remove";

	public CmdHksConditionRemoveCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_CONDITION_REMOVE,
				"Remove the condition.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_CONDITION_REMOVE,
				"条件を削除します。");

		plugin.translator.addDefault("en_US", MESSAGE_CMDHKS_CONDITION_REMOVE,
				ChatColor.GRAY + "[CmdHks] Removed the condition.");
		plugin.translator.addDefault("ja_JP", MESSAGE_CMDHKS_CONDITION_REMOVE,
				ChatColor.GRAY + "[CmdHks] 条件を削除しました。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */
	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		// Exactly one argument, the id, is accepted; no arguments or more than one returns false
		// without removing anything.
		if (args.length == 1) {
			plugin.dataConditions.removeCondition(args[0]);

			// The confirmation is sent after the call whatever the id was, because this method
			// does not check whether the id existed.
			plugin.messenger.sendCommandMessage(sender,
					MESSAGE_CMDHKS_CONDITION_REMOVE);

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
		return "/" + this.getParentsNames() + " " + this.name + " <id> : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_CONDITION_REMOVE);
	}
}
