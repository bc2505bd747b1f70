/*
 * Starts the plug-in by writing the default config.yml, loading the setting_de and setting_en
 * language files, reading the settings and messages, registering three listeners and six command
 * executors, and reading a saved spawn back from config.yml. The executors and listeners read
 * ValueConfig, MessageConfig and the shared static spawn, so those are filled here before any
 * command or event arrives. SetSpawnCommand writes the spawn.* keys that this method reads at the
 * next start. getPlugin and prefix let other classes reach the plug-in instance and the chat
 * prefix in a player's language.
 */
package de.garbezo.ispawn;

import de.garbezo.ispawn.commands.FlyCommand;
import de.garbezo.ispawn.commands.GmCommand;
import de.garbezo.ispawn.commands.HealCommand;
import de.garbezo.ispawn.commands.LanguageCommand;
import de.garbezo.ispawn.commands.SetSpawnCommand;
import de.garbezo.ispawn.commands.SpawnCommand;
import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ParticleConfig;
import de.garbezo.ispawn.configs.ValueConfig;
import de.garbezo.ispawn.listeners.DieListener;
import de.garbezo.ispawn.listeners.JoinListener;
import de.garbezo.ispawn.utils.LanguageDownloader;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ISpawn extends JavaPlugin {

    /**
     * Shared by SpawnCommand, SetSpawnCommand and the tests, and null until /setspawn runs or
     * config.yml holds spawn.world; while it is null, /spawn asks for /setspawn instead of
     * teleporting.
     */
    public static Location spawn;

    /**
     * Bukkit returns the loaded instance of this class, which SetSpawnCommand uses to reach
     * config.yml.
     */
    public static ISpawn getPlugin() {
        return getPlugin(ISpawn.class);
    }

    /**
     * The "prefix" message in the player's language.
     */
    public static String prefix(Player player) {
        return MessageConfig.translate("prefix", player);
    }

    @Override
    public void onEnable() {

        saveDefaultConfig();
        LanguageDownloader.loadLanguage("setting_de");
        LanguageDownloader.loadLanguage("setting_en");
        // A failed settings load is only printed, and enabling goes on.
        try {
            ValueConfig.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new MessageConfig().init();

        Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
        Bukkit.getPluginManager().registerEvents(new DieListener(), this);
        Bukkit.getPluginManager().registerEvents(MessageConfig.instance, this);
        getCommand("setspawn").setExecutor(new SetSpawnCommand());
        getCommand("language").setExecutor(new LanguageCommand());
        getCommand("spawn").setExecutor(new SpawnCommand());
        getCommand("gm").setExecutor(new GmCommand());
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("fly").setExecutor(new FlyCommand());

        // Only spawn.world is checked, and getDouble gives 0 for any missing coordinate. If no
        // world of that name exists, Bukkit.getWorld gives null and the Location has no world.
        if (getConfig().get("spawn.world") != null)
            spawn = new Location(Bukkit.getWorld(getConfig().getString("spawn.world")), getConfig().getDouble("spawn.x"),
                    getConfig().getDouble("spawn.y"), getConfig().getDouble("spawn.z"),
                    (float) getConfig().getDouble("spawn.yaw"), (float) getConfig().getDouble("spawn.pitch"));
        // Loaded after the spawn is read, because the particles appear around the spawn;
        // SetSpawnCommand likewise reloads them after moving it.
        ParticleConfig.load();
    }
}
