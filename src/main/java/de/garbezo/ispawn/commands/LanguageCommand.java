/*
 * Passes the sender to MessageConfig.onJoin with true; as JoinTest shows, the language menu then
 * opens within 20 ticks.
 */
package de.garbezo.ispawn.commands;

import de.garbezo.ispawn.configs.MessageConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LanguageCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        MessageConfig.onJoin((Player) sender, true);
        return true;
    }
}
