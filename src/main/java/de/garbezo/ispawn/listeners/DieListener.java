/*
 * Teleports each respawning player to the stored spawn, if one is set, and plays the configured
 * sound there. The work runs in a scheduled task so that it happens after the respawn has
 * completed.
 */
package de.garbezo.ispawn.listeners;

import de.garbezo.ispawn.ISpawn;
import de.garbezo.ispawn.configs.ValueConfig;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class DieListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerRespawn(PlayerRespawnEvent event) {

        // During the event the player has not been placed yet. The task, even with zero delay,
        // runs once the respawn is done, so the teleport is not overridden.
        new BukkitRunnable() {
            @Override
            public void run() {

                Player player = event.getPlayer();
                if (ISpawn.spawn != null)
                    player.teleport(ISpawn.spawn);
                try {
                    // Sound.valueOf throws for a null name or a name that is not a Sound constant;
                    // the catch logs this to the console and the respawn continues.
                    player.playSound(player.getLocation(), Sound.valueOf(ValueConfig.soundName), 1, 1);
                } catch (Exception e) {
                    Bukkit.getConsoleSender().sendMessage("[ISpawn] Ein Fehler ist aufgetretten! (SoundNotFound)");
                }
            }
        }.runTaskLater(ISpawn.getPlugin(), 0);
    }
}
