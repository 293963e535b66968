// Stand-in for the Minecraft server and plugin manager: plays a player action per input line.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.bukkit.scheduler.BukkitRunnable;

import stamina.main.*;

public class Server {

	public long tick;
	public final ArrayList<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	private Event listener;

	/**
	 * The server object also acts as the plugin manager, whereas Bukkit keeps them as separate
	 * objects.
	 */
	public Server getPluginManager() { return this; }

	public void registerEvents(Event listener, Main plugin) { this.listener = listener; }

	public static void main(String[] args) {
		Server server = new Server();
		Main plugin = new Main();
		plugin.server = server;
		plugin.onEnable();
		Event listener = server.listener;
		HashMap<String, Player> players = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split(" +");
			if (words[0].equals("wait")) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
				continue;
			}
			Player p = players.computeIfAbsent(words[0], Player::new);
			if (words.length == 4) {
				Location to = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				// Stub events cannot be cancelled, so the player's location moves to the target
				// whatever the listener did.
				listener.onPlayerMove(new PlayerMoveEvent(p, p.location, to));
				p.location = to;
			} else if (words[1].equals("fall")) {
				// The fall distance is set before the event fires, so the listener reads the new
				// value.
				p.fallDistance = Float.parseFloat(words[2]);
				listener.fall(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL));
			} else if (words[1].startsWith("/")) {
				String command = line.substring(line.indexOf('/')).trim();
				listener.playersit(new PlayerCommandPreprocessEvent(p, command));
				// The player is seated after the listener has run. Unlike Bukkit's cancellable
				// command event, the listener cannot stop the command.
				if (command.equals("/sit") || command.equals("/lay")) p.vehicle = new ArmorStand();
			} else if (words[1].equals("stand")) p.vehicle = null;
			else if (words[1].equals("op")) p.op = true;
		}
	}

	/**
	 * Loops over a copy, so a task may cancel itself or schedule others mid-tick. A new task runs
	 * no earlier than the next tick. A repeating task is rescheduled before it runs, so calling
	 * cancel() inside run() still removes it.
	 */
	private void tick() {
		tick++;
		for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
			if (task.due <= tick) {
				if (task.period > 0) task.due += task.period;
				else tasks.remove(task);
				task.run();
			}
		}
	}
}
