/*
 * For senders with ispawn.setspawn, makes the sender's current location the spawn. It stores that
 * location in ISpawn.spawn, writes the world, coordinates, yaw and pitch under spawn.* in
 * config.yml, reloads the particles and confirms in the sender's language.
 */
package de.garbezo.ispawn.commands;

import de.garbezo.ispawn.ISpawn;
import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ParticleConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        Player player = (Player) sender;
        if (!player.hasPermission("ispawn.setspawn")) {
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("noPermission", player));
            return true;
        }

        // Saved in config.yml, which onEnable reads back at the next start.
        ISpawn.spawn = player.getLocation();
        // Only the world's name is stored, so the spawn can be read back only while a world of
        // that name exists.
        ISpawn.getPlugin().getConfig().set("spawn.world", ISpawn.spawn.getWorld().getName());
        ISpawn.getPlugin().getConfig().set("spawn.x", ISpawn.spawn.getX());
        ISpawn.getPlugin().getConfig().set("spawn.y", ISpawn.spawn.getY());
        ISpawn.getPlugin().getConfig().set("spawn.z", ISpawn.spawn.getZ());
        ISpawn.getPlugin().getConfig().set("spawn.yaw", ISpawn.spawn.getYaw());
        ISpawn.getPlugin().getConfig().set("spawn.pitch", ISpawn.spawn.getPitch());
        ISpawn.getPlugin().saveConfig();
        // Reloaded after the spawn changes so that the particles show up at the new spawn, which
        // JoinTest checks at 100, 64, 100.
        ParticleConfig.load();

        player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("spawnSetSuccessful", player));
        return true;
    }
}
