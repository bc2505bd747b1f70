/*
 * Restores the sender's health to its maximum and the food level to 20, but only while healCommand
 * is on and the sender has ispawn.heal.
 */
package de.garbezo.ispawn.commands;

import de.garbezo.ispawn.ISpawn;
import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ValueConfig;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        Player player = (Player) sender;
        if (!ValueConfig.healCommand || !player.hasPermission("ispawn.heal")) {
            player.sendMessage(ISpawn.prefix(player) + MessageConfig.translate("noPermission", player));
            return true;
        }
        player.setHealth(player.getMaxHealth());
        // 20 is a full food bar in Minecraft.
        player.setFoodLevel(20);
        return true;
    }
}
