/*
 * Shared base for every node in the command tree. A node carries a name, optional aliases and a
 * parent link. Subclasses build their permission and usage text by walking up that parent chain.
 * The parent must be set with setParent before getPermission or getUsage is used.
 */
package renlania.command.basic;

import renlania.RenlaNia;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class CmdHksCommand {

	/**
	 * Read when the instance is created, so RenlaNia.plugin must be set first.
	 */
	protected RenlaNia plugin = RenlaNia.plugin;

	public final String name;

	private String[] aliases = new String[0];

	private CmdHksCommand parent = null;

	public CmdHksCommand(String name) {
		this.name = name;
	}

	/**
	 * Aliases are matched case-insensitively alongside the name by equalsCommand.
	 */
	public CmdHksCommand setAliases(String[] aliases) {
		this.aliases = aliases;
		return this;
	}

	/**
	 * 親となるCmdHksCommandを設定し、自身を返します。
	 */
	public CmdHksCommand setParent(CmdHksCommand parent) {
		this.parent = parent;
		return this;
	}

	/**
	 * 親となるCmdHksCommandを返します。
	 */
	public CmdHksCommand getParent() {
		return this.parent;
	}

	/**
	 * 親となるCmdHksCommandがある場合、すべての親のCmdHksCommandの名前を半角スペース区切りで返します。
	 */
	public String getParentsNames() {

		// Example: for add under timer under root "cmdhks", timer's call returns "cmdhks", which
		// is not empty, so the result is "cmdhks timer". The root itself returns an empty string.
		String parentsNames = new String();

		if (this.parent == null) {
			return parentsNames;
		}

		if (this.parent.getParentsNames().length() > 0) {
			parentsNames = parentsNames + this.parent.getParentsNames() + " ";
		}

		parentsNames = parentsNames + this.parent.name;

		return parentsNames;
	}

	public abstract boolean onCommand(CommandSender sender, String label, String[] args);

	/**
	 * コマンドの対象となるかどうかを判定します。
	 * aliasesも判定の対象になります。
	 */
	public boolean equalsCommand(String name) {

		// Matching ignores case, so "TIMER" selects a node named "timer".
		if (this.name.equalsIgnoreCase(name)) {
			return true;
		}

		for (String alias : this.aliases) {

			if (alias.equalsIgnoreCase(name)) {
				return true;
			}
		}

		return false;
	}

	public abstract String getPermission();

	public abstract String getUsage(Player player);
}
