// Stand-in for the Bukkit API's Objective: a score for each entry.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {
	private final Map<String, Score> scores = new HashMap<>();

	public Score getScore(String entry) { return scores.computeIfAbsent(entry, key -> new Score()); }
}
