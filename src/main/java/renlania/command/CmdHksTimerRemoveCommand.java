/*
 * Removes a timer entry by id through the plugin's timer store. Only exactly one argument is
 * accepted; any other count returns false so the parent dispatcher prints the usage.
 */
package renlania.command;

import renlania.command.basic.CmdHksCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHksTimerRemoveCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_TIMER_REMOVE = "command.cmdhks.timer.remove";

	public CmdHksTimerRemoveCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_TIMER_REMOVE, "Remove the command which dispachs at regular intervals.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_TIMER_REMOVE, "周期で送信されるコマンドを削除します。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		if (args.length == 1) {

			// No confirmation or error message is sent here, so the sender gets no feedback either
			// way; what happens for an unknown id is left to the store.
			this.plugin.dataTimers.removeCommand(args[0]);
			return true;
		}

		return false;
	}

	@Override
	public String getPermission() {
		return this.getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {

		String usage = "/" + this.getParentsNames() + " " + this.name;
		usage = usage + " <id>";
		usage = usage + " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_TIMER_REMOVE);

		return usage;
	}
}
