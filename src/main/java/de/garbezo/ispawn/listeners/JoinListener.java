/*
 * Hides the default join message on every player join. A welcome (optional teleport to spawn, the
 * configured sound and a translated greeting) only happens when a spawn is set and the language
 * config has an entry under the player's UUID. Whether the player is teleported depends on whether
 * they have played before and on two config flags. MessageConfig.onJoin is called last for every
 * join, whatever branch ran.
 */
package de.garbezo.ispawn.listeners;

import de.garbezo.ispawn.ISpawn;
import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ValueConfig;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerJoin(PlayerJoinEvent event) {
        event.setJoinMessage(null);
        // If either check fails, the player gets no teleport, no sound and no welcome. The lookup
        // runs before MessageConfig.onJoin below, so it sees the entry as it stood before this
        // join.
        if (ISpawn.spawn != null && MessageConfig.playerLangFileConfig.get(String.valueOf(event.getPlayer().getUniqueId())) != null) {
            Player player = event.getPlayer();
            if (player.hasPlayedBefore()) {
                // A returning player with onJoinSpawn off gets no sound and no welcome.
                if (ValueConfig.onJoinSpawn) {
                    player.teleport(ISpawn.spawn);
                    try {
                        player.playSound(player.getLocation(), Sound.valueOf(ValueConfig.soundName), 1, 1);
                    } catch (Exception e) {
                        Bukkit.getConsoleSender().sendMessage("[ISpawn] Ein Fehler ist aufgetretten! (SoundNotFound)");
                    }
                    // %player% in the translated text becomes the player's name, e.g. "Hi
                    // %player%" for player Builder42 gives "Hi Builder42".
                    player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("welcomeMessage", player).replace("%player%", player.getName()));
                }
            } else {
                if (ValueConfig.firstJoinSpawn) {
                    player.teleport(ISpawn.spawn);
                    try {
                        player.playSound(player.getLocation(), Sound.valueOf(ValueConfig.soundName), 1, 1);
                    } catch (Exception e) {
                        Bukkit.getConsoleSender().sendMessage("[ISpawn] Ein Fehler ist aufgetretten! (SoundNotFound)");
                    }
                    player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("welcomeMessage", player).replace("%player%", player.getName()));
                } else {
                    try {
                        player.playSound(player.getLocation(), Sound.valueOf(ValueConfig.soundName), 1, 1);
                    } catch (Exception e) {
                        Bukkit.getConsoleSender().sendMessage("[ISpawn] Ein Fehler ist aufgetretten! (SoundNotFound)");
                    }
                    player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("welcomeMessage", player).replace("%player%", player.getName()));
                }
            }
        }
        MessageConfig.onJoin(event.getPlayer(), false);
    }
}
