package de.garbezo.ispawn.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class ValueConfig {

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

    public static File messages = new File("plugins/ISpawn/settings_configs.yml");

    /**
     * copyDefaults writes only keys the file lacks, so existing user values are kept and the file
     * is rewritten every load.
     */
    public static void setup() throws IOException {

        messagesconfig.addDefault("gmCommand", true);
        messagesconfig.addDefault("healCommand", true);
        messagesconfig.addDefault("flyCommand", true);
        messagesconfig.addDefault("spawnPermission", true);
        messagesconfig.addDefault("languageGUIonJoin", true);
        messagesconfig.addDefault("languageIfGUIonJoinisOff", "en");
        messagesconfig.addDefault("onJoinSpawn", false);
        messagesconfig.addDefault("firstJoinSpawn", true);

        // Sound enum names differ between 1.8 and later versions, so the default must match the
        // running server.
        if (Bukkit.getVersion().contains("(MC: 1.8"))
            messagesconfig.addDefault("soundName", "ENDERMAN_TELEPORT");
        else
            messagesconfig.addDefault("soundName", "ENTITY_ENDER_PEARL_THROW");

        // Particle settings are skipped on 1.8, leaving partName and particleType null there;
        // ParticleConfig.load would then fail on particleType.
        if (!Bukkit.getVersion().contains("(MC: 1.8")) {
            messagesconfig.addDefault("partName", "FIREWORKS_SPARK");
            messagesconfig.addDefault("particleType", "one");
        }

        messagesconfig.options().copyDefaults(true);
        messagesconfig.save(messages);

    }

    public static void load() throws IOException {

        // An old valueconfig.yml is renamed to the current name before setup, and messagesconfig,
        // loaded from the new path at class initialisation, is loaded again from the renamed file,
        // so its values are kept and read at this start.
        if (new File("plugins/ISpawn/valueconfig.yml").exists()) {
            new File("plugins/ISpawn/valueconfig.yml").renameTo(new File("plugins/ISpawn/settings_configs.yml"));
            messagesconfig = YamlConfiguration.loadConfiguration(messages);
        }

        setup();
        gmCommand = messagesconfig.getBoolean("gmCommand");
        healCommand = messagesconfig.getBoolean("healCommand");
        flyCommand = messagesconfig.getBoolean("flyCommand");
        spawnPermission = messagesconfig.getBoolean("spawnPermission");
        languageGUIonJoin = messagesconfig.getBoolean("languageGUIonJoin");
        languageIfGUIonJoinisOff = messagesconfig.getString("languageIfGUIonJoinisOff");
        onJoinSpawn = messagesconfig.getBoolean("onJoinSpawn");
        firstJoinSpawn = messagesconfig.getBoolean("firstJoinSpawn");
        soundName = messagesconfig.getString("soundName");
        if (!Bukkit.getVersion().contains("(MC: 1.8")) {
            partName = messagesconfig.getString("partName");
            particleType = messagesconfig.getString("particleType");
        }
    }

    /**
     * This static initializer runs after the messages field above is set, since static fields
     * initialise in textual order; moving it above would pass null.
     */
    public static YamlConfiguration messagesconfig = YamlConfiguration.loadConfiguration(messages);

}
