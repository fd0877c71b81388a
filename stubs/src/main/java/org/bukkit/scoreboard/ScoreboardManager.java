// Stand-in for the Bukkit API's ScoreboardManager.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	private final Scoreboard mainScoreboard = new Scoreboard();

	public Scoreboard getMainScoreboard() { return mainScoreboard; }
}
