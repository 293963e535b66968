// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	public Server server;
	private FileConfiguration config;

	public void onEnable() {}

	public Server getServer() { return server; }

	public FileConfiguration getConfig() {
		// Loads config.yml from the classpath once, whereas Bukkit reads the copy in the plugin's
		// data folder with the jar's defaults behind it.
		if (config == null) config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		return config;
	}
}
