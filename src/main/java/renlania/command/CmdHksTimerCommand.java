/*
 * Groups the add, remove and list timer subcommands under one name. The inherited dispatcher
 * matches them in the order they are added here.
 */
package renlania.command;

import renlania.command.basic.CmdHksParentCommand;

public class CmdHksTimerCommand extends CmdHksParentCommand {

	public CmdHksTimerCommand(String name) {

		super(name);

		this.addCommand(new CmdHksTimerAddCommand("add").setParent(this));
		this.addCommand(new CmdHksTimerRemoveCommand("remove").setParent(this));
		this.addCommand(new CmdHksTimerListCommand("list").setParent(this));
	}

	@Override
	public String getPermission() {
		// Gives the middle node of the permission chain that each child extends with its own name.
		return this.getParent().getPermission() + "." + this.name;
	}
}
