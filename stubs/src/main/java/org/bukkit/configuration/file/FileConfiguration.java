// Stand-in for Bukkit's config.yml values.
package org.bukkit.configuration.file;

import java.util.*;

public record FileConfiguration(Map<String, Object> values) {
	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}
}
