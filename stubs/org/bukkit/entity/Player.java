// Stand-in for the Bukkit API: prints a line for all a player is shown or given.
package org.bukkit.entity;

import java.util.Collection;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity {

	private final String name;
	public boolean op;
	/**
	 * Players start at (0, 64, 0) with no world, and the stub server updates this after each move.
	 */
	public Location location = new Location(0, 64, 0);

	public Player(String name) { this.name = name; }

	public EntityType getType() { return EntityType.PLAYER; }

	/**
	 * Grants every permission to ops and none to others, ignoring the name, whereas Bukkit
	 * resolves each permission and its default.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) { show("<", message); }

	/**
	 * Returns nothing here, whereas Bukkit's addPotionEffects returns a boolean.
	 */
	public void addPotionEffects(Collection<PotionEffect> effects) { show("+", effects); }

	public void removePotionEffect(PotionEffectType type) { show("-", type); }

	public Spigot spigot() { return new Spigot(); }

	/**
	 * Prints "name sign value" instead of sending anything to a client, and these printed lines
	 * are what the tests compare.
	 */
	private void show(String sign, Object what) { System.out.println(name + " " + sign + " " + what); }

	public class Spigot {

		public void sendMessage(ChatMessageType type, BaseComponent... bar) { show(type.name(), BaseComponent.toPlainText(bar)); }
	}
}
