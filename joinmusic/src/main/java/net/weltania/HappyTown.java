/*
 * Sends each joining player the resource pack URL from config, then plays the configured sound to
 * that player once the client reports the pack loaded. The pack and song fields are read on enable
 * and reread by any command, and the scheduled tasks read them only when they run, so a reload
 * affects later joins.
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

public class HappyTown extends JavaPlugin implements Listener {
    /**
     * Both hold config values and are null when their keys are absent.
     */
    private String pack,song;
    @Override
    public void onEnable(){
        getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled default config if none exists, so the reads below have a file.
        saveDefaultConfig();
        pack = getConfig().getString("pack");
        song = getConfig().getString("song");
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        reloadConfig();
        pack = getConfig().getString("pack");
        song = getConfig().getString("song");
        sender.sendMessage("§aReload thành công.");
        return true;
    }
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Sends the pack from a scheduled task on a later tick rather than inside the join
        // handler.
        Bukkit.getScheduler().runTask(this, new Runnable() {
            @Override
            public void run() {
                p.setResourcePack(pack);
            }
        });
    }
    @EventHandler
    public void onPackDownloaded(PlayerResourcePackStatusEvent e){
        PlayerResourcePackStatusEvent.Status s = e.getStatus();
        Player p = e.getPlayer();
        // Wait one second (20 ticks) before reacting to the pack status
        Bukkit.getScheduler().runTaskLater(this, new Runnable() {
            @Override
            public void run() {
                // The status is captured when the event fires; success plays the sound at pitch 1,
                // ACCEPTED is skipped silently, and every other status is logged.
                if (s == PlayerResourcePackStatusEvent.Status.SUCCESSFULLY_LOADED)
                p.playSound(p.getLocation(), song,50000,1F);
                else if (s != PlayerResourcePackStatusEvent.Status.ACCEPTED) getLogger().info(p.getName() + " da tu choi tai goi tai nguyen.");
            }
        },20);
    }
}
