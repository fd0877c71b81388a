/*
 * Root of the command tree. It registers the shared error texts and every top-level subcommand,
 * then installs itself as the Bukkit executor for its own name. Bukkit calls the four-argument
 * onCommand, which hands the arguments to the inherited dispatcher and falls back to the help
 * listing when nothing matched. Permissions and usage lines are built downward from this node,
 * whose permission is its bare name.
 */
package renlania.command.basic;

import renlania.command.CmdHksConditionCommand;
import renlania.command.CmdHksFlagCommand;
import renlania.command.CmdHksIfCommand;
import renlania.command.CmdHksLetCommand;
import renlania.command.CmdHksMultiCommand;
import renlania.command.CmdHksSetCommand;
import renlania.command.CmdHksTextCommand;
import renlania.command.CmdHksTimerCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHksBasicCommand extends CmdHksParentCommand implements CommandExecutor {

	public static final String COMMAND_CMDHKS = "command.cmdhks";

	/**
	 * Message keys shared by all subcommands: the dispatcher sends the permission error, and
	 * individual commands send the player-only and player-not-found errors.
	 */
	public static final String ERROR_INSUFFICIENT_PERMISSION = "error.insufficient_permission";
	public static final String ERROR_PLAYER_ONLY = "error.player_only";
	public static final String ERROR_NOT_FOUND_PLAYER = "error.not_found_player";

	/**
	 * Kept so the help listing can be run directly as the fallback below, besides being reachable
	 * by name.
	 */
	private CmdHksHelpCommand help;

	public CmdHksBasicCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS, "RenlaNia' basic command.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS, "基本コマンドです。");

		this.plugin.translator.addDefault("en_US", ERROR_INSUFFICIENT_PERMISSION, ChatColor.GRAY + "[AMP] Insufficient permission.");
		this.plugin.translator.addDefault("ja_JP", ERROR_INSUFFICIENT_PERMISSION, ChatColor.GRAY + "[AMP] 権限がありません。");

		this.plugin.translator.addDefault("en_US", ERROR_PLAYER_ONLY, ChatColor.GRAY + "[AMP] Player only.");
		this.plugin.translator.addDefault("ja_JP", ERROR_PLAYER_ONLY, ChatColor.GRAY + "[AMP] プレイヤー専用です。");

		this.plugin.translator.addDefault("en_US", ERROR_NOT_FOUND_PLAYER, ChatColor.GRAY + "[CmdHks] The player was not found.");
		this.plugin.translator.addDefault("ja_JP", ERROR_NOT_FOUND_PLAYER, ChatColor.GRAY + "[CmdHks] プレイヤーが見つかりません。");

		this.addCommand(new CmdHksReloadCommand("reload").setParent(this));
		this.addCommand(new CmdHksSaveCommand("save").setParent(this));
		this.addCommand(new CmdHksSetCommand("set").setParent(this));
		this.addCommand(new CmdHksMultiCommand("multi").setParent(this));
		this.addCommand(new CmdHksFlagCommand("flag").setParent(this));
		this.addCommand(new CmdHksIfCommand("if").setParent(this));
		this.addCommand(new CmdHksTextCommand("text").setParent(this));
		this.addCommand(new CmdHksConditionCommand("condition").setParent(this));
		this.addCommand(new CmdHksTimerCommand("timer").setParent(this));
		this.addCommand(new CmdHksLetCommand("let").setParent(this));

		// The cast is needed because setParent returns the base type.
		this.help = (CmdHksHelpCommand) new CmdHksHelpCommand("help").setParent(this);
		this.addCommand(this.help);

		// Bukkit's getCommand returns null for a command not declared in the plugin descriptor, so
		// this name must be declared there.
		this.plugin.getCommand(this.name).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// The dispatcher returns false only for no arguments or an unmatched first argument, e.g.
		// "/cmdhks" alone or "/cmdhks foo", and then the full help is shown.
		if (!this.onCommand(sender, label, args)) {
			this.help.onCommand(sender, label, args);
		}
		// Always true, so Bukkit never prints the descriptor's own usage text.
		return true;
	}

	@Override
	public String getPermission() {
		// Top of the permission chain: a root named "cmdhks" makes the timer add node
		// "cmdhks.timer.add".
		return this.name;
	}

	@Override
	public String getUsage(Player player) {

		// The root's own description line comes first, followed by every child's usage line from
		// the inherited listing.
		String usage = "/" + this.name + " : "
				+ this.plugin.translator.translate(player, COMMAND_CMDHKS) + "\n"
				+ super.getUsage(player);

		return usage;
	}
}
