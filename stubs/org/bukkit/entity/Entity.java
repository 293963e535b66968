// Stand-in for the Bukkit API; the stand-in server sets vehicle and fall distance.
package org.bukkit.entity;

import java.util.UUID;

public abstract class Entity {

	private final UUID id = UUID.randomUUID();
	public Entity vehicle;
	public float fallDistance;

	public UUID getUniqueId() { return id; }

	public abstract EntityType getType();

	public Entity getVehicle() { return vehicle; }

	public float getFallDistance() { return fallDistance; }
}
