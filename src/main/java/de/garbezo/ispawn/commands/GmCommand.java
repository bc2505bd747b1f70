/*
 * Sets the sender's game mode to the one named by the single argument, matching it
 * case-insensitively against the GameMode names, so "creative" gives CREATIVE. This works only
 * while gmCommand is on and the sender has ispawn.gm.
 */
package de.garbezo.ispawn.commands;

import de.garbezo.ispawn.ISpawn;
import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ValueConfig;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GmCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        Player player = (Player) sender;
        if (!ValueConfig.gmCommand || !player.hasPermission("ispawn.gm")) {
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("noPermission", player));
            return true;
        }
        for (GameMode mode : GameMode.values())
            if (args.length == 1 && mode.name().equalsIgnoreCase(args[0])) {
                player.setGameMode(mode);
                return true;
            }
        // No argument, more than one argument, or an unknown name ends here with false, so the
        // sender is shown the command's usage text instead.
        return false;
    }
}
