/*
 * Runs a stamina system for players. A per-player counter in the plugin's playerblock map rises
 * each time a player crosses into a new block. When it reaches sprint.block, the player gets a
 * message and the potion effects listed under the effects config key. A long enough fall applies
 * the same effects. After /sit or /lay, sitting on an armor stand runs an action-bar countdown
 * that clears the counter and removes those effects when it ends.
 */
package stamina.main;

import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.ChatColor;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Event implements Listener {

	private Main plugin;

	public Event(Main plugin) {

		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {

		// Players with this permission are never counted.
		if (event.getPlayer().hasPermission("staminamove.bypass")) {
			return;
		}

		// Only a change of block coordinate counts, so turning or moving inside one block does
		// not.
		if ((event.getFrom().getBlockX() != event.getTo().getBlockX()) || (event.getFrom().getBlockZ() != event.getTo().getBlockZ()) || (event.getFrom().getBlockY() != event.getTo().getBlockY())) {

			Player p = event.getPlayer();

			UUID puuid = p.getUniqueId();
			// The first counted move stores 0, so with sprint.block = 3 the fourth block change
			// triggers (counts 0, 1, 2, 3).
			if (plugin.playerblock.get(puuid) == null) {

				plugin.playerblock.put(puuid, 0);

			} else {

				plugin.playerblock.put(puuid, plugin.playerblock.get(puuid) + 1);
				if (plugin.playerblock.get(puuid) == plugin.getConfig().getInt("sprint.block")) {

					String msg = plugin.getConfig().getString("sprint.message");
					msg = ChatColor.translateAlternateColorCodes('&', msg);

					msg = msg.replaceAll("%block%", String.valueOf(plugin.getConfig().getInt("sprint.block")));
					p.sendMessage(msg);

					p.addPotionEffects(getpotionfromconfig());

					// Removing the entry restarts counting from 0 on the next block change.
					plugin.playerblock.remove(puuid);

				}

			}

		}

	}

	@EventHandler
	public void fall(EntityDamageEvent e) {

		if ((e.getEntity() instanceof Player) && (e.getCause().equals(EntityDamageEvent.DamageCause.FALL))) {

			float dist = e.getEntity().getFallDistance();

			// Falls at or above sprint.fallblock blocks apply the effects.
			if (dist >= plugin.getConfig().getInt("sprint.fallblock")) {

				Player p = (Player) e.getEntity();

				p.addPotionEffects(getpotionfromconfig());

				// A qualifying fall also resets the walking counter.
				plugin.playerblock.remove(p.getUniqueId());

			}

		}

	}

	@EventHandler
	public void playersit(PlayerCommandPreprocessEvent e) {

		String msg = e.getMessage();

		if (msg.equals("/sit") || msg.equals("/lay")) {

			Player p = e.getPlayer();

			// Waits 2 ticks before checking, so the sit command has time to mount the player.
			new BukkitRunnable() {

				@Override
				public void run() {

					if (p.getVehicle() == null) {
						return;
					}

					if (p.getVehicle().getType().equals(EntityType.ARMOR_STAND)) {

						new BukkitRunnable() {

							// num holds the seconds left, and each run every 2 ticks (0.1 s at 20
							// ticks per second) subtracts 0.1.
							private float num = plugin.getConfig().getInt("sprint.relaxsec");
							private String greensquare = ChatColor.GREEN + "\u2588";
							private String redsquare = ChatColor.RED + "\u2588";

							@Override
							public void run() {

								// Leaving the armor stand early stops the countdown without
								// clearing the counter or effects.
								if (!(p.getVehicle() instanceof ArmorStand)) {
									cancel();
									return;
								}

								num -= 0.1f;

								// Setting num to 0 after cancel() makes the final bar below all
								// red.
								if (num < 0.1) {
									plugin.playerblock.remove(p.getUniqueId());

									ArrayList<PotionEffectType> list = getpotiontypesfromconfig();

									for (int i = 0; i < list.size(); i++) {

										p.removePotionEffect(list.get(i));

									}

									cancel();
									num = 0;
								}

								// The bar shows one green square per whole second left, red for
								// the rest, then num cut to one decimal; with relaxsec 5 and num
								// 3.7 it shows 3 green, 2 red and "3.7".
								p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new ComponentBuilder(new String(new char[(int) num]).replace("\0", greensquare) + new String(new char[plugin.getConfig().getInt("sprint.relaxsec") - (int) num]).replace("\0", redsquare) + ChatColor.WHITE + " " + String.valueOf(num).substring(0, String.valueOf(num).indexOf(".") + 2)).create());

							}

						}.runTaskTimer(plugin, 0, 2);

					}

				}

			}.runTaskLater(plugin, 2);

		}

	}

	/**
	 * Each entry reads "NAME, seconds, amplifier" with spaces stripped, and missing parts default
	 * to 30 and 1. For example, "SPEED,10,2" becomes 200 ticks at amplifier 2.
	 */
	public ArrayList<PotionEffect> getpotionfromconfig() {

		ArrayList<PotionEffect> potioneffects = new ArrayList<PotionEffect>();
		for (int i = 0; i < plugin.getConfig().getList("effects").size(); i++) {

			String effect = plugin.getConfig().getList("effects").get(i).toString();

			String[] values = effect.replaceAll(" ", "").split(",");
			int duration = 30;
			int strength = 1;

			PotionEffectType type = PotionEffectType.getByName(values[0]);

			if (values.length > 1) {
				duration = Integer.parseInt(values[1]);
			}
			if (values.length > 2) {
				strength = Integer.parseInt(values[2]);
			}

			PotionEffect potion = type.createEffect(duration * 20, strength);

			potioneffects.add(potion);

		}

		return potioneffects;

	}

	/**
	 * Reads only the effect names from the same list, which the rest countdown uses to remove the
	 * effects.
	 */
	public ArrayList<PotionEffectType> getpotiontypesfromconfig() {

		ArrayList<PotionEffectType> potioneffects = new ArrayList<PotionEffectType>();

		for (int i = 0; i < plugin.getConfig().getList("effects").size(); i++) {

			String effect = plugin.getConfig().getList("effects").get(i).toString();

			String[] values = effect.replaceAll(" ", "").split(",");

			PotionEffectType type = PotionEffectType.getByName(values[0]);

			potioneffects.add(type);

		}

		return potioneffects;

	}

}
