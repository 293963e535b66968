// Stand-in for the Bukkit API: a task on the stand-in server.
package org.bukkit.scheduler;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public long due, period;
	private List<BukkitRunnable> tasks;

	public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

	/**
	 * Scheduling twice adds the task twice here, whereas Bukkit throws IllegalStateException. A
	 * period of zero means run once.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		due = plugin.getServer().tick + delay;
		this.period = period;
		tasks = plugin.getServer().tasks;
		tasks.add(this);
	}

	/**
	 * Before any scheduling this throws NullPointerException, whereas Bukkit throws
	 * IllegalStateException.
	 */
	public void cancel() { tasks.remove(this); }
}
