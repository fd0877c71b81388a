/*
 * Dispatches a command to one of its registered children by the first argument and concatenates
 * the children's usage lines. Nodes nest, so each level strips one argument before handing the
 * rest down.
 */
package renlania.command.basic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class CmdHksParentCommand extends CmdHksCommand {

	/**
	 * Registration order decides both the matching order and the order of the usage lines.
	 */
	private List<CmdHksCommand> commands = new ArrayList<CmdHksCommand>();

	public CmdHksParentCommand(String name) {
		super(name);
	}

	public void addCommand(CmdHksCommand command) {
		this.commands.add(command);
	}

	@Override
	public boolean onCommand(CommandSender sender, String label, String[] args) {

		// With no arguments left there is nothing to match, so false lets the caller show help or
		// usage.
		if (args.length <= 0) {
			return false;
		}

		// Example: "/cmdhks timer remove t1" reaches the root as [timer, remove, t1], then timer
		// gets [remove, t1], then remove gets [t1].
		for (CmdHksCommand command : this.commands) {

			if (command.equalsCommand(args[0])) {

				Player player = null;
				if (sender instanceof Player) {
					player = (Player) sender;
				}

				if (!sender.hasPermission(command.getPermission())) {
					this.plugin.messenger.sendCommandMessage(player, CmdHksBasicCommand.ERROR_INSUFFICIENT_PERMISSION);
				}
				else if (!command.onCommand(
						sender,
						label,
						Arrays.copyOfRange(args, 1, args.length))) {

					sender.sendMessage(command.getUsage(player));
				}

				// Once a child matches, the result is true even when permission was denied or the
				// child failed, so the caller adds no further output.
				return true;
			}
		}

		// A nested parent returning false here makes its own parent print this node's usage, which
		// is the list of its children.
		return false;
	}

	public String getUsage(Player player) {

		String usage = new String();

		for (CmdHksCommand command : this.commands) {

			// A newline is added only between lines, so there is no leading or trailing newline.
			if (usage.length() > 0) {
				usage = usage + "\n";
			}

			usage = usage + command.getUsage(player);
		}

		return usage;
	}
}
