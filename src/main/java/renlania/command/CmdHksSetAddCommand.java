/*
 * Writes a command into the lore of the item the player holds, optionally tagged with an option
 * word that starts with a colon; the result is a single lore line that replaces any lore the item
 * had. Only players can use it, and the constructor registers English and Japanese defaults for
 * the usage, success and error texts.
 */
package renlania.command;

import renlania.command.basic.CmdHksBasicCommand;
import renlania.command.basic.CmdHksCommand;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * /cmdhks set add コマンド
 */
public class CmdHksSetAddCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_SET_ADD = "command.cmdhks.set.add";
	public static final String MESSAGE_CMDHKS_SET_ADD = "message.cmdhks.set.add";
	public static final String ERROR_CMDHKS_SET_ADD = "error.cmdhks.set.add";

	public CmdHksSetAddCommand(String name) {
		super(name);

		// 多言語対応の設定
		plugin.translator.addDefault("en_US", COMMAND_CMDHKS_SET_ADD,
				"Add the command to the item in your hand.");
		plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_SET_ADD,
				"手に持っているアイテムにコマンドを追加します。");

		plugin.translator.addDefault("en_US", MESSAGE_CMDHKS_SET_ADD,
				ChatColor.GRAY + "[CmdHks] Added the command.");
		plugin.translator.addDefault("ja_JP", MESSAGE_CMDHKS_SET_ADD,
				ChatColor.GRAY + "[CmdHks] コマンドを追加しました。");

		plugin.translator.addDefault("en_US", ERROR_CMDHKS_SET_ADD,
				ChatColor.GRAY + "[CmdHks] Could not add the command.");
		plugin.translator.addDefault("ja_JP", ERROR_CMDHKS_SET_ADD,
				ChatColor.GRAY + "[CmdHks] コマンドを追加できませんでした。");

		return;
	}

	/**
	 * コマンドが送信されたときに呼び出されます。
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {
		if (args.length >= 1) {
			// A console or other non-player sender gets the player-only error, and the method
			// still returns true.
			if (!(sender instanceof Player)) {
				plugin.messenger.sendCommandMessage(sender,
						CmdHksBasicCommand.ERROR_PLAYER_ONLY);
				return true;
			}

			Player player = (Player) sender;
			ItemStack target = player.getItemInHand();

			if (target == null) {
				return false;
			}

			// Bukkit hands back a copy of the item's meta, so the new lore only takes effect once
			// setItemMeta writes it back below; an item with no meta returns false.
			ItemMeta meta = target.getItemMeta();
			if (meta == null) {
				return false;
			}

			boolean flag = false;
			List<String> lore = new ArrayList<String>();

			String cmd = new String();
			// The arguments form the stored command; an option word first is left out of it.
			for (String arg : args) {
				cmd = cmd.concat(arg + " ");
			}
			cmd = cmd.replaceAll(" $", "");

			// With ":break" alone, the option is "break" and the command part is empty, which
			// gives "Option:break Command []".
			if (args[0].matches("^:.*$")) {
				// e.g. ":break say boom" becomes "Option:break Command [say boom]".
				lore.add("Option:" + args[0].replaceAll("^:", "") + " Command ["
						+ cmd.replaceFirst("^\\S+ ?", "") + "]");
				flag = true;
			} else {
				lore.add("Command [" + cmd + "]");
				flag = true;
			}

			if (flag) {
				// setLore receives a new one-line list, so any lore set earlier on the item is
				// lost.
				meta.setLore(lore);
				target.setItemMeta(meta);
				plugin.messenger.sendCommandMessage(sender,
						MESSAGE_CMDHKS_SET_ADD);
			} else {
				plugin.messenger.sendCommandMessage(sender,
						ERROR_CMDHKS_SET_ADD);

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
				+ " <command> : "
				+ plugin.translator.translate(player, COMMAND_CMDHKS_SET_ADD);
	}
}
