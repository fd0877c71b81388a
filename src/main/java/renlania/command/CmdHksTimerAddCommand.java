/*
 * Registers a repeating command with the plugin's timer store from the arguments id, cycle and
 * command text. The command words are joined from the third argument on. A missing argument or a
 * non-numeric cycle returns false, which makes the parent dispatcher print the usage.
 */
package renlania.command;

import renlania.command.basic.CmdHksCommand;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHksTimerAddCommand extends CmdHksCommand {

	public static final String COMMAND_CMDHKS_TIMER_ADD = "command.cmdhks.timer.add";

	public CmdHksTimerAddCommand(String name) {

		super(name);

		this.plugin.translator.addDefault("en_US", COMMAND_CMDHKS_TIMER_ADD, "Add the command which dispachs at regular intervals.");
		this.plugin.translator.addDefault("ja_JP", COMMAND_CMDHKS_TIMER_ADD, "周期で送信されるコマンドを追加します。");
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		if (args.length >= 3) {

			String cmd = new String();

			// Example: "t1 20 say hi" stores "say hi " under id "t1" with cycle 20. The trailing
			// space from the join is not trimmed here.
			for (String arg : Arrays.copyOfRange(args, 2, args.length)) {
				cmd = cmd.concat(arg + " ");
			}

			try {
				// Integer.valueOf also rejects values outside the int range with
				// NumberFormatException, which is caught below.
				this.plugin.dataTimers.addCommand(args[0], cmd, Integer.valueOf(args[1]));
			} catch (NumberFormatException e) {
				// A cycle that is not a number returns false so the usage is shown.
				return false;
			}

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
		usage = usage + " <id> <cycle> <command>";
		usage = usage + " : " + this.plugin.translator.translate(player, COMMAND_CMDHKS_TIMER_ADD);

		return usage;
	}
}
