/*
 * Draws a repeating particle spiral around the spawn point. load cancels the task whose id is kept
 * in ID, then starts a new one when the particle type is "one", particles are enabled in the
 * plugin config and a spawn is set. The task runs every 2 ticks and spawns one particle per run,
 * counting a step counter down from 16, so the point climbs 0.1 block per run from 0.2 to 1.7
 * above the anchor while circling at about 0.8 blocks out. A full turn takes 16 runs, which is 32
 * ticks.
 */
package de.garbezo.ispawn.configs;

import de.garbezo.ispawn.ISpawn;

import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class ParticleConfig {

    /**
     * -1 means no task is scheduled; otherwise this is the Bukkit task id, which load cancels so
     * two spirals never run at once.
     */
    public static int ID = -1;

    public static void load() {
        if (ID != -1)
            Bukkit.getScheduler().cancelTask(ID);

        // Particle.valueOf throws IllegalArgumentException when partName is not a Particle
        // constant name.
        if (ValueConfig.particleType.equalsIgnoreCase("one") && (ISpawn.getPlugin().getConfig().getBoolean("particle") && ISpawn.spawn != null))
            one(ISpawn.spawn, null, Particle.valueOf(ValueConfig.partName), 1);
    }

    public static void one(final Location location, String ignore_on_packet_version, Particle particle, int particle_quantity) {

        // Nothing is scheduled when the location has no world.
        if (location.getWorld() == null)
            return;

        // First run right away (delay 0), then every 2 ticks.
        ID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(ISpawn.getPlugin(), new Runnable() {
            // The anchor for every offset; shortHandParticle adds to a clone, so the anchor never
            // moves.
            Location l = location.add(0, 0, 0);

            // Starts at 16 so the first run takes the default branch.
            int time = 16;

            public void run() {
                if (location.getWorld().getNearbyEntities(location.clone(), 20, 20, 20)
                        .stream().filter(e -> e instanceof Player).collect(Collectors.toList()).size() >= 0) {
                    // Trace: 16 hits default and is set back to 16, then drops to 15; cases 15
                    // down to 1 follow; after case 1 it drops to 0, which hits default again,
                    // starting the next turn.
                    switch (time) {
                        case 1:
                            shortHandParticle(0.65D, 1.6D, -0.65D);
                            break;
                        case 2:
                            shortHandParticle(0.43D, 1.5D, -0.75D);
                            break;
                        case 3:
                            shortHandParticle(0.0D, 1.4D, -0.8D);
                            break;
                        case 4:
                            shortHandParticle(-0.43D, 1.3D, -0.75D);
                            break;
                        case 5:
                            shortHandParticle(-0.65D, 1.2D, -0.65D);
                            break;
                        case 6:
                            shortHandParticle(-0.75D, 1.1D, -0.43D);
                            break;
                        case 7:
                            shortHandParticle(-0.8D, 1.0D, 0.0D);
                            break;
                        case 8:
                            shortHandParticle(-0.75D, 0.9D, 0.43D);
                            break;
                        case 9:
                            shortHandParticle(-0.65D, 0.8D, 0.65D);
                            break;
                        case 10:
                            shortHandParticle(-0.43D, 0.7D, 0.75D);
                            break;
                        case 11:
                            shortHandParticle(0.0D, 0.6D, 0.8D);
                            break;
                        case 12:
                            shortHandParticle(0.43D, 0.5D, 0.75D);
                            break;
                        case 13:
                            shortHandParticle(0.65D, 0.4D, 0.65D);
                            break;
                        case 14:
                            shortHandParticle(0.75D, 0.3D, 0.43D);
                            break;
                        case 15:
                            shortHandParticle(0.8D, 0.2D, 0.0D);
                            break;
                        // Top of the spiral at height 1.7; it is reached at the start and whenever
                        // the counter has fallen to 0.
                        default:
                            shortHandParticle(0.75D, 1.7D, -0.43D);
                            time = 16;
                            break;
                    }
                    time--;
                }
            }

            private void shortHandParticle(double offsetX, double offsetY, double offsetZ) {
                // One particle at the offset point with no spread and no speed.
                spawnParticle(0, 0, 0, 0, 1, l.clone().add(offsetX, offsetY, offsetZ), 100.0D);
            }

            private void spawnParticle(float xDist, float yDist, float zDist, float speed, int count, Location center, double range) {
                // The extra argument is 1 only when range exceeds 256; with the 100.0 passed above
                // it is 0.
                center.getWorld().spawnParticle(particle, center.getX(), center.getY(), center.getZ(), count, xDist, yDist, zDist, (range > 256.0D) ? 1 : 0, null);
            }
        }, 0, 2);

    }
}
