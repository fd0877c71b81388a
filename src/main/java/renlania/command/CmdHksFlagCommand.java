/*
 * Sets one flag of an online player to true or false through the plugin's flag data, taking a
 * player name, a numeric flag id and the new status.
 */
package renlania.command;

import renlania.RenlaNia;
import renlania.command.basic.CmdHksBasicCommand;
import renlania.command.basic.CmdHksCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cmdhks flag コマンド
 */
public class CmdHksFlagCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_FLAG = "command.cmdhks.flag";

	public CmdHksFlagCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_FLAG,
				"Change the flag status.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_FLAG,
				"フラグの状態を変更します。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */
	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		if (args.length == 3) {
			// 第1引数にプレイヤーの名前を取得
			// 第2引数にフラグのIDを取得
			// 第3引数にステータスを取得

			Player player = sender.getServer().getPlayer(args[0]);
			if (player != null) {
				try {
					// Boolean.valueOf yields true only for "true" in any letter case, so "yes" or
					// "1" stores false; a non-numeric id makes Integer.valueOf throw and the
					// method return false.
					RenlaNia.plugin.dataFlags.setStatus(player,
							Integer.valueOf(args[1]), Boolean.valueOf(args[2]));

					return true;
				} catch (NumberFormatException e) {
					return false;
				}
			} else {
				// When no player matches the name, the error message is sent and the method still
				// falls through to return false.
				plugin.messenger.sendCommandMessage(sender,
						CmdHksBasicCommand.ERROR_NOT_FOUND_PLAYER);
			}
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
				+ " <player> <id> <true/false> : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_FLAG);
	}
}
