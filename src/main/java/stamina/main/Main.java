/*
 * Plugin entry point that keeps a public per-player integer map keyed by UUID and registers one
 * Event listener on enable.
 */
package stamina.main;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public HashMap<UUID, Integer> playerblock = new HashMap<UUID, Integer>();

	@Override
	public void onEnable() {

		getServer().getPluginManager().registerEvents(new Event(this), this);
	}

}
