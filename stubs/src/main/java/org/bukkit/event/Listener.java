// Stand-in for Bukkit's mark on listeners.
package org.bukkit.event;

public interface Listener {
}
