/*
 * Lets a player mark the item in their hand by replacing its whole lore with the single line
 * "Remove". The parent dispatcher calls onCommand only after checking the permission built by
 * getPermission. Every path returns true, so the dispatcher never prints this command's usage, and
 * failures are reported through the error text instead.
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

public class CmdHksSetRemoveCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_SET_REMOVE = "command.cmdhks.set.remove";

	public static final String MESSAGE_CMDHKS_SET_REMOVE = "message.cmdhks.set.remove";

	public static final String ERROR_CMDHKS_SET_REMOVE = "error.cmdhks.set.remove";

	public CmdHksSetRemoveCommand(String name) {

		super(name);

		// Defaults for the usage description, the confirmation and the failure text are registered
		// in both locales here, so they exist before getUsage or the messenger looks them up.
		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_SET_REMOVE, "Remove the command in the item in your hand.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_SET_REMOVE, "手に持っているアイテムのコマンドを削除します。");

		this.plugin.translator.addDefault("en_US", MESSAGE_CMDHKS_SET_REMOVE, ChatColor.GRAY + "[CmdHks] Removed the command.");
		this.plugin.translator.addDefault("ja_JP", MESSAGE_CMDHKS_SET_REMOVE, ChatColor.GRAY + "[CmdHks] コマンドを削除しました。");

		this.plugin.translator.addDefault("en_US", ERROR_CMDHKS_SET_REMOVE, ChatColor.GRAY + "[CmdHks] Could not remove the command.");
		this.plugin.translator.addDefault("ja_JP", ERROR_CMDHKS_SET_REMOVE, ChatColor.GRAY + "[CmdHks] コマンドを削除できませんでした。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;
			ItemStack target = player.getItemInHand();

			if (target != null) {

				ItemMeta meta = target.getItemMeta();

				// When the stack has no meta (Bukkit gives none for an empty hand), the method
				// ends at the error message below.
				if (meta != null) {

					// A fresh list replaces the lore outright, so any earlier lore lines are
					// dropped rather than kept.
					List<String> lore = new ArrayList<String>();
					lore.add("Remove");

					meta.setLore(lore);
					// The edited meta takes effect only once it is written back onto the stack.
					target.setItemMeta(meta);

					this.plugin.messenger.sendCommandMessage(sender, MESSAGE_CMDHKS_SET_REMOVE);
					return true;
				}
			}

			this.plugin.messenger.sendCommandMessage(sender, ERROR_CMDHKS_SET_REMOVE);
			return true;
		}

		this.plugin.messenger.sendCommandMessage(sender, CmdHksBasicCommand.ERROR_PLAYER_ONLY);
		return true;
	}

	@Override
	public String getPermission() {
		// The parent's node plus this name, e.g. a parent node "cmdhks.set" gives
		// "cmdhks.set.remove".
		return this.getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {

		String usage = "/" + this.getParentsNames() + " " + this.name;
		usage = usage + " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_SET_REMOVE);

		return usage;
	}
}
