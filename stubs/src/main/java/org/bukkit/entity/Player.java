// Stand-in for a Bukkit player: prints what the client receives.
package org.bukkit.entity;

import org.bukkit.Location;

public record Player(String getName) {
	/**
	 * Gives an empty Location, not the player's position as in Bukkit.
	 */
	public Location getLocation() {
		return new Location();
	}

	public void setResourcePack(String url) {
		send("pack " + url);
	}

	public void setResourcePack(String url, String hash) {
		send("pack " + url + " " + hash);
	}

	public void playSound(Location location, String sound, float volume, float pitch) {
		send("sound " + sound + " " + volume + " " + pitch);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		send("title " + title + " / " + subtitle + " " + fadeIn + " " + stay + " " + fadeOut);
	}

	private void send(String what) {
		System.out.println(getName + " <- " + what);
	}
}
