/*
 * Prints every stored condition to the sender after a header, one line for each; the arguments are
 * ignored and the command always reports success.
 */
package renlania.command;

import renlania.command.basic.CmdHksCommand;
import renlania.util.ConditionData;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cmdhks condition list コマンド
 */
public class CmdHksConditionListCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_CONDITION_LIST = "command.cmdhks.condition.list";

	public CmdHksConditionListCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_CONDITION_LIST,
				"View the conditions list.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_CONDITION_LIST,
				"条件のリストを表示します。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */
	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		sender.sendMessage(ChatColor.GRAY + "Conditions:");

		// Each line reads like "c1: kills-above 10 command: say hi"; a condition that is not a
		// ConditionAbove instance is shown as below.
		for (String id : plugin.dataConditions.getIds()) {
			ConditionData.Condition condition = plugin.dataConditions
					.getCondition(id);
			sender.sendMessage(ChatColor.GRAY
					+ id
					+ ": "
					+ condition.name
					+ "-"
					+ (condition instanceof ConditionData.ConditionAbove ? "above"
							: "below") + " " + condition.score + " command: "
					+ condition.command);
		}

		return true;
	}

	/**
	 * コマンド実行するのに必要なパーミッションを返します。
	 */
	@Override
	public String getPermission() {
		// As in the other subcommands, the permission extends the parent's permission by a dot and
		// this name.
		return getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {
		// The usage line has no arguments part, only the path, the name and the translated
		// description.
		return "/" + this.getParentsNames() + " " + this.name + " : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_CONDITION_LIST);
	}
}
