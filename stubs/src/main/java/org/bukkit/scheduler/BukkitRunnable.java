// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Returns nothing, unlike Bukkit, which returns the scheduled task.
     */
    public void runTaskLater(JavaPlugin plugin, long delay) {
        Bukkit.getScheduler().runTaskLater(plugin, this, delay);
    }
}
