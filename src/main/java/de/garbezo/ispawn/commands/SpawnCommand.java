/*
 * Teleports the sender, or the player named by the first argument, to ISpawn.spawn, then plays the
 * configured sound to the player who moved. The confirmation goes to the sender, or to both
 * players when they differ. The checks run in order: permission, then a set spawn, then an online
 * target; each failure sends one message and stops.
 */
package de.garbezo.ispawn.commands;

import de.garbezo.ispawn.ISpawn;
import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ValueConfig;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        Player player = (Player) sender;
        // Going to the spawn needs a permission only while spawnPermission is on; sending another
        // player there always does.
        if ((args.length > 0 || ValueConfig.spawnPermission) && !player.hasPermission(args.length > 0 ? "ispawn.spawn.other" : "ispawn.spawn")) {
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("noPermission", player));
            return true;
        }
        if (ISpawn.spawn == null) {
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("pleaseUseSetSpawn", player));
            return true;
        }
        // Only args[0] is read; any further arguments are ignored.
        Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : player;
        if (target == null) {
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("PlayerTeleportNotFound", player));
            return true;
        }

        target.teleport(ISpawn.spawn);
        // soundName comes from the settings, and Sound.valueOf throws for a name that is not a
        // Sound constant. The teleport has already happened by then, so a bad name costs only the
        // sound and leaves a console line.
        try {
            target.playSound(target.getLocation(), Sound.valueOf(ValueConfig.soundName), 1, 1);
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("[ISpawn] Ein Fehler ist aufgetretten! (SoundNotFound)");
        }
        if (target == player) {
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("TeleportMessage", player));
        } else {
            // %player% becomes the other player's name on each side. For example, when Op sends
            // Guest, Guest reads that Op teleported them and Op reads that they teleported Guest.
            target.sendMessage(ISpawn.prefix(target) + MessageConfig.translate("TeleportPlayerSpawn", target).replace("%player%", player.getName()));
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("PlayerTeleportetSpawn", player).replace("%player%", target.getName()));
        }
        return true;
    }
}
