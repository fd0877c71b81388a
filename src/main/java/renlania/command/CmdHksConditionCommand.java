/*
 * Groups the condition add, remove and list subcommands under one parent; each child is given this
 * command as its parent, so its permission and usage path build on this one's.
 */
package renlania.command;

import renlania.command.basic.CmdHksParentCommand;

/**
 * /cmdhks condition コマンド
 */
public class CmdHksConditionCommand extends CmdHksParentCommand {

	public CmdHksConditionCommand(String name) {
		super(name);

		this.addCommand(new CmdHksConditionAddCommand("add").setParent(this));
		this.addCommand(new CmdHksConditionRemoveCommand("remove").setParent(this));
		this.addCommand(new CmdHksConditionListCommand("list").setParent(this));

		return;
	}

	/**
	 * コマンド実行するのに必要なパーミッションを返します。
	 */
	@Override
	public String getPermission() {
		return getParent().getPermission() + "." + this.name;
	}

}
