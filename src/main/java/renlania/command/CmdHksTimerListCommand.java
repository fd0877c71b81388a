/*
 * Prints every id held by the plugin's timer store to the sender as raw lines, without
 * translation. Arguments are ignored and true is always returned, so the usage is never shown
 * after this command.
 */
package renlania.command;

import renlania.command.basic.CmdHksCommand;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHksTimerListCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_TIMER_LIST = "command.cmdhks.timer.list";

	public CmdHksTimerListCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_TIMER_LIST, "View the commands which dispachs at regular intervals.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_TIMER_LIST, "周期で送信されるコマンドのリストを表示します。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		// When the store holds no ids, nothing is sent at all, not even an empty-list notice.
		for (String id : this.plugin.dataTimers.getIds()) {
			sender.sendMessage(id);
		}

		return true;
	}

	@Override
	public String getPermission() {
		return this.getParent().getPermission() + "." + this.name;
	}

	@Override
	public String getUsage(Player player) {

		String usage = "/" + this.getParentsNames() + " " + this.name;
		usage = usage + " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_TIMER_LIST);

		return usage;
	}
}
