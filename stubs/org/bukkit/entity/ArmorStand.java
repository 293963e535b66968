// Stand-in for the Bukkit API: a seat.
package org.bukkit.entity;

public class ArmorStand extends Entity {

	public EntityType getType() { return EntityType.ARMOR_STAND; }
}
