// Stand-in for the Bukkit API's Scoreboard: objectives by name.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();

	/**
	 * @return The objective, or null when there is none of that name
	 */
	public Objective getObjective(String name) { return objectives.get(name); }

	public Objective registerNewObjective(String name, String criteria) { Objective objective = new Objective(); objectives.put(name, objective); return objective; }
}
