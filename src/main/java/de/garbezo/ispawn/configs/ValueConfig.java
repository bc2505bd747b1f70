/*
 * Holds the plugin's settings as static fields read from settings_configs.yml. load first renames
 * an old valueconfig.yml, then setup adds defaults and writes any missing keys back to the file,
 * and load finally copies each value into the fields other classes read. The server version string
 * picks the sound default, and on 1.8 servers the particle keys get no default and are not read.
 */
package de.garbezo.ispawn.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class ValueConfig {

    /**
     * All of these stay at Java defaults (false or null) until load runs.
     */
    public static boolean gmCommand;
    public static boolean healCommand;
    public static boolean flyCommand;
    public static boolean spawnPermission;
    public static boolean languageGUIonJoin;
    public static String languageIfGUIonJoinisOff;
    public static boolean onJoinSpawn;
    public static boolean firstJoinSpawn;

    public static String soundName;
    public static String partName;
    public static String particleType;

    public static File settingsFile = new File("plugins/ISpawn/settings_configs.yml");

    /**
     * copyDefaults(true) followed by save writes missing keys into the file while keeping values
     * the user already set; an IOException from saving reaches the caller.
     */
    public static void setup() throws IOException {

        settingsConfig.addDefault("gmCommand", true);
        settingsConfig.addDefault("healCommand", true);
        settingsConfig.addDefault("flyCommand", true);
        settingsConfig.addDefault("spawnPermission", true);
        settingsConfig.addDefault("languageGUIonJoin", true);
        settingsConfig.addDefault("languageIfGUIonJoinisOff", "en");
        settingsConfig.addDefault("onJoinSpawn", false);
        settingsConfig.addDefault("firstJoinSpawn", true);

        // A 1.8 server is detected by the text "(MC: 1.8" in Bukkit's version string; the sound
        // default is picked by its constant name for each version.
        if (Bukkit.getVersion().contains("(MC: 1.8"))
            settingsConfig.addDefault("soundName", "ENDERMAN_TELEPORT");
        else
            settingsConfig.addDefault("soundName", "ENTITY_ENDER_PEARL_THROW");

        // On 1.8 these keys get no default, so they are in the file only if written by hand.
        if (!Bukkit.getVersion().contains("(MC: 1.8")) {
            settingsConfig.addDefault("partName", "FIREWORKS_SPARK");
            settingsConfig.addDefault("particleType", "one");
        }

        settingsConfig.options().copyDefaults(true);
        settingsConfig.save(settingsFile);

    }

    public static void load() throws IOException {

        // An old valueconfig.yml is renamed to the current name before setup, and settingsConfig,
        // loaded from the new path at class initialisation, is loaded again from the renamed file,
        // so its values are kept and read at this start.
        if (new File("plugins/ISpawn/valueconfig.yml").exists()) {
            new File("plugins/ISpawn/valueconfig.yml").renameTo(new File("plugins/ISpawn/settings_configs.yml"));
            settingsConfig = YamlConfiguration.loadConfiguration(settingsFile);
        }

        // Runs before reading, so every key below has at least its default.
        setup();
        gmCommand = settingsConfig.getBoolean("gmCommand");
        healCommand = settingsConfig.getBoolean("healCommand");
        flyCommand = settingsConfig.getBoolean("flyCommand");
        spawnPermission = settingsConfig.getBoolean("spawnPermission");
        languageGUIonJoin = settingsConfig.getBoolean("languageGUIonJoin");
        languageIfGUIonJoinisOff = settingsConfig.getString("languageIfGUIonJoinisOff");
        onJoinSpawn = settingsConfig.getBoolean("onJoinSpawn");
        firstJoinSpawn = settingsConfig.getBoolean("firstJoinSpawn");
        soundName = settingsConfig.getString("soundName");
        // On 1.8 partName and particleType keep their earlier values, null on the first load.
        if (!Bukkit.getVersion().contains("(MC: 1.8")) {
            partName = settingsConfig.getString("partName");
            particleType = settingsConfig.getString("particleType");
        }
    }

    /**
     * This static initializer runs after the settingsFile field above is set, since static fields
     * initialise in textual order; moving it above would pass null.
     */
    public static YamlConfiguration settingsConfig = YamlConfiguration.loadConfiguration(settingsFile);

}
