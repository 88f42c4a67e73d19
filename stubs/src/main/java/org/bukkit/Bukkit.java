// Stand-in for Bukkit's access to the running server.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getScheduler() {
		return server;
	}
}
