// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        Collection<Entity> nearby = new ArrayList<>();
        // Only players are searched, not other entities.
        for (Player player : Bukkit.getServer().players.values()) {
            Location at = player.getLocation();
            if (at.getWorld() == this && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z)
                nearby.add(player);
        }
        return nearby;
    }

    public <T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        // Prints a line instead of spawning particles, and ignores the offsets, extra and data.
        System.out.println("particle " + particle + " x" + count + " at " + new Location(this, x, y, z, 0, 0));
    }
}
