/*
 * Sends a configured resource pack to each joining player and, once the client reports it loaded,
 * plays a configured sound and shows a title. loadConfig fills the five fields on enable and on
 * any command this plugin receives. Both handlers defer work to the scheduler, reading the fields
 * when the task runs.
 */
package net.weltania;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinMusic extends JavaPlugin implements Listener {
	private String pack;
	private String song;
	private String hash;
	private String title;
	private String subtitle;

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled default config first so loadConfig finds the keys on a fresh install.
		saveDefaultConfig();
		loadConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Rereads the file before copying values, so edits apply without a restart; arguments are
		// ignored.
		reloadConfig();
		loadConfig();
		sender.sendMessage("§aReload thành công.");
		return true;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		Bukkit.getScheduler().runTask(this, new Runnable() {
			public void run() {
				// A hash shorter than 10 characters is treated as not configured
				if (hash.length() < 10) {
					p.setResourcePack(pack);
				} else {
					try {
						// If the hashed call throws, the pack is still sent without a hash.
						p.setResourcePack(pack, hash);
					} catch (Exception e) {
						p.setResourcePack(pack);
					}
				}
			}
		});
		
	}

	@EventHandler
	public void onPackDownloaded(PlayerResourcePackStatusEvent e) {
		PlayerResourcePackStatusEvent.Status s = e.getStatus();
		Player p = e.getPlayer();
		// Runs 20 ticks after the status event.
		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			public void run() {
				if (s == PlayerResourcePackStatusEvent.Status.SUCCESSFULLY_LOADED) {
					// A volume far above 1.0 widens the range the sound is heard from.
					p.playSound(p.getLocation(), song, 50000.0F, 1.0F);
					try {
						// Timings are ticks: 5 fade-in, 50 shown, 5 fade-out.
						p.sendTitle(title, subtitle, 5, 50, 5);
					} catch (Exception e) {
					}
				} else if (s != PlayerResourcePackStatusEvent.Status.ACCEPTED) {
					// ACCEPTED is only an intermediate status, so it is skipped rather than
					// logged.
					getLogger().info(p.getName() + " da tu choi tai goi tai nguyen.");
				}
			}
		}, 20);
		
	}

	public void loadConfig() {
		// Missing keys give null, yet hash, title and subtitle must be set, since length and
		// replace are called on them.
		this.pack = getConfig().getString("pack");
		this.song = getConfig().getString("song");
		this.hash = getConfig().getString("hash");
		this.title = getConfig().getString("title").replace("&", "§");
		this.subtitle = getConfig().getString("subtitle").replace("&", "§");
	}
}
