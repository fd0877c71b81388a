/*
 * Groups the set add and set remove subcommands under one parent; each child is given this command
 * as its parent, so its permission extends this one's.
 */
package renlania.command;

import renlania.command.basic.CmdHksParentCommand;

/**
 * /cmdhks set コマンド
 */
public class CmdHksSetCommand extends CmdHksParentCommand {

	public CmdHksSetCommand(String name) {
		super(name);

		this.addCommand(new CmdHksSetAddCommand("add").setParent(this));
		this.addCommand(new CmdHksSetRemoveCommand("remove").setParent(this));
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
