// Stand-in for the Bukkit API's BukkitScheduler: runs repeating tasks as the server's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(Runnable runnable, long first, long period) {}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick = 0;

	/**
	 * @param delay Ticks before the first run
	 * @param period Ticks between runs
	 * @return Task ID
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + delay, period));
		return tasks.size();
	}

	/**
	 * Stand-in: one tick passes, and each task that is due runs.
	 */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			long elapsed = currentTick - task.first();
			if (elapsed >= 0 && elapsed % task.period() == 0) task.runnable().run();
		}
	}
}
