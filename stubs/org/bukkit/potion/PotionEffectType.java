// Stand-in for the Bukkit API, with Bukkit's names.
package org.bukkit.potion;

public enum PotionEffectType {

	/**
	 * Only seven effect types exist here, so getByName returns null for Bukkit's other types.
	 */
	SLOW, SLOW_DIGGING, CONFUSION, BLINDNESS, HUNGER, WEAKNESS, POISON;

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : values()) if (type.name().equalsIgnoreCase(name)) return type;
		return null;
	}

	public PotionEffect createEffect(int duration, int amplifier) { return new PotionEffect(this, duration, amplifier); }
}
