// Stand-in for the Bukkit API's Score: reads 0 until set.
package org.bukkit.scoreboard;

public class Score {
	private int score;

	public int getScore() { return score; }

	public void setScore(int score) { this.score = score; }
}
