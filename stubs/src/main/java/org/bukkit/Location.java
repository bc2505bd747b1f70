// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Locale;

public class Location {

    private final World world;
    private double x;
    private double y;
    private double z;
    private final float yaw;
    private final float pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        // Gives only the world name and x, y, z to two decimals; Bukkit's form also includes pitch
        // and yaw.
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f", world == null ? null : world.getName(), x, y, z);
    }
}
