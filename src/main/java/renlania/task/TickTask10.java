/*
 * Checks each stored condition against every online player's score on the objective the condition
 * names. Once a player clears it, they are marked completed and the condition's command runs from
 * the console with @t replaced by the player's name. The completed mark keeps the command from
 * repeating on later runs.
 */
package renlania.task;

import renlania.RenlaNia;
import renlania.util.ConditionData;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class TickTask10 implements Runnable {
	private RenlaNia plugin;
	
	public TickTask10(RenlaNia plugin) { this.plugin = plugin; }
	
	@Override
	public void run() {
		for (String id : plugin.dataConditions.getIds()) {
			ConditionData.Condition condition = plugin.dataConditions.getCondition(id);
			Objective objective = plugin.board.getObjective(condition.name);
			if (objective != null) { // Objective is defined and exists
				for (Player player : plugin.getServer().getOnlinePlayers()) {
					Score score = objective.getScore(player.getName());
					if (condition.isClear(score.getScore()) && !condition.isCompleted(player)) {
						condition.completeCondition(player, true);
						// Run command
						CommandSender sender = plugin.getServer().getConsoleSender();
						// Example: 'give @t diamond' for player Steve becomes 'give Steve
						// diamond'.
						sender.getServer().dispatchCommand(sender, condition.command.replaceAll("@t", player.getName()));
					}
				}
			}
		}
	}
}
