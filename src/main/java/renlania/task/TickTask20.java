/*
 * Counts every timer down by one per run; when a timer reaches zero or below, it is reset to its
 * cycle and its command runs from the console.
 */
package renlania.task;

import renlania.RenlaNia;
import renlania.util.TimerData;

import org.bukkit.Bukkit;

public class TickTask20 implements Runnable {
	private RenlaNia plugin;
	
	public TickTask20(RenlaNia plugin) { this.plugin = plugin; }
	
	@Override
	public void run() {
		for (TimerData.Timer timer : plugin.dataTimers.getTimers()) {
			timer.timer -= 1;
			if (timer.timer <= 0) {
				timer.reset();
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), timer.command);
			}
		}
	}
}
