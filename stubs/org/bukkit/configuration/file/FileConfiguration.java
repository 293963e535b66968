// Stand-in for the Bukkit API: YAML read along dotted paths.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public record FileConfiguration(Map<String, Object> root) {

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
		return value;
	}

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	/**
	 * A value that is not text throws ClassCastException here, whereas Bukkit returns its
	 * toString().
	 */
	public String getString(String path) { return (String) get(path); }

	/**
	 * A value that is not a list throws ClassCastException here, whereas Bukkit returns null.
	 */
	public List<?> getList(String path) { return (List<?>) get(path); }
}
