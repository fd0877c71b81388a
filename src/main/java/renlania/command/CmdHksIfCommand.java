/*
 * Runs one command or another depending on a player's state: the second argument is read as a
 * numeric flag id in the plugin's flag data or, when it is not a number, as a permission the
 * player must hold. The chosen command is dispatched as the original sender, not as the player.
 */
package renlania.command;

import renlania.RenlaNia;
import renlania.command.basic.CmdHksBasicCommand;
import renlania.command.basic.CmdHksCommand;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /cmdhks if コマンド
 */
public class CmdHksIfCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_IF = "command.cmdhks.if";

	public CmdHksIfCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_IF,
				"If the flag is true, dispatch the command.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_IF,
				"フラグの状態がtrueであれば、コマンドを送信します。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */
	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		if (args.length >= 3) {
			// 第1引数にプレイヤーの名前を取得
			// 第2引数にフラグのIDまたはパーミッションを取得
			// 第3引数にコマンドを取得

			Player player = sender.getServer().getPlayer(args[0]);
			if (player != null) {
				// フラグを取得する
				boolean flag;
				try {
					// IDを数値に変換を試みる
					flag = RenlaNia.plugin.dataFlags.getStatus(player,
							Integer.valueOf(args[1]));
				} catch (NumberFormatException e) {
					// パーミッションとして判別する
					flag = player.hasPermission(args[1]);
				}

				// コマンドを連結
				String cmd = new String();
				for (String arg : Arrays.copyOfRange(args, 2, args.length)) {
					cmd = cmd.concat(arg + " ");
				}
				cmd = cmd.replaceAll(" $", "");

				// Splitting on " : " separates the true command from the false command: "steve 3
				// say yes : say no" runs "say yes" when flag 3 is true and "say no" otherwise.
				String[] preset = cmd.split(" : ");

				if (flag) {
					sender.getServer().dispatchCommand(sender, preset[0]);

				} else {
					// The false command runs only when the text splits into exactly two parts;
					// with no separator, or with two or more separators, nothing is dispatched on
					// false.
					if (preset.length == 2) {
						sender.getServer().dispatchCommand(sender, preset[1]);
					}
				}
			} else {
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
		return "/"
				+ this.getParentsNames()
				+ " "
				+ this.name
				+ " <player> <flagId/permission> <command1> (: <command2>) : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_IF);
	}
}
