// Stand-in for a Bukkit place, only passed on.
package org.bukkit;

public class Location {
}
