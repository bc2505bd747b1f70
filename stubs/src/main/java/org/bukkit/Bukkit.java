// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static String getVersion() {
        return "1.16.5-R0.1-stand-in (MC: 1.16.5)";
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    /**
     * This stub matches only the exact name, case-sensitively; Bukkit also matches the start of an
     * online player's name, ignoring case.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name);
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }
}
