/*
 * Holds the plugin's chat messages, plus a sound name and a particle name, in public static fields
 * backed by a YAML file under plugins/ISpawn. The file is parsed once, when the class initializes.
 * load() writes default values through setup() if the file is absent, then copies each key into
 * its field, turning '&' color codes into chat colors via toColor. Callers must run load() before
 * reading the fields, which stay null until then.
 */
package de.garbezo.ispawn.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class MesConfig {
    /**
     * Filled only by load(); messages may contain %player% or %warp% placeholders for callers to
     * replace.
     */
    public static String ISpawnPrefix, teleportMessage, teleportPlayerSpawn, playerTeleportetSpawn, playerTeleportNotFound, pleaseUseSetSpawn, spawnSetSuccessful, noPermission, reloadMessage, soundName, partName, welcomeMessage;
    public static String warpExists, warpCreated, warpNotFound, warpTeleportet, warpRemoved;

    public static File messages = new File("plugins/ISpawn/settings_default.yml");
    /**
     * Built during class initialization, so load() and setup() both work on this one in-memory
     * object.
     */
    public static YamlConfiguration messagesconfig = YamlConfiguration.loadConfiguration(messages);

    /**
     * Writes every default into the shared config before saving, so load() can read the defaults
     * right away without parsing the file again.
     */
    public static void setup() throws IOException {
        messagesconfig.set("Prefix", "&b&lISpawn &7&l❘ ");
        messagesconfig.set("TeleportMessage", "&7Du wurdest zum &bSpawn &7teleportiert!");
        messagesconfig.set("TeleportPlayerSpawn", "&7Der Spieler &b%player% &7hat dich zum &bSpawn &7teleportiert!");
        messagesconfig.set("PlayerTeleportetSpawn", "&7Du hast den Spieler &b%player% &7zum Spawn teleportiert!");
        messagesconfig.set("PlayerTeleportNotFound", "&7Der &bSpieler &7wurde nicht gefunden!");
        messagesconfig.set("pleaseUseSetSpawn", "&7Bitte benutze &4/setspawn&7!");
        messagesconfig.set("spawnSetSuccessful", "&7Du hast den &bSpawn &7erfolgreich gesetzt!");
        messagesconfig.set("noPermission", "&cDazu hast du keine Rechte!");
        messagesconfig.set("reloadMessage", "&7Config wurde &bneugeladen&7!");
        // The version string is matched as text: one containing "(MC: 1.8.8)" selects the old
        // sound name, while "(MC: 1.18.2)" does not contain "(MC: 1.8" and takes the newer name.
        if (Bukkit.getVersion().contains("(MC: 1.8")) {
        messagesconfig.set("soundName", "ENDERMAN_TELEPORT");
        } else {
            messagesconfig.set("soundName", "ENTITY_ENDER_PEARL_THROW");
        }
        messagesconfig.set("partName", "FIREWORKS_SPARK");
        messagesconfig.set("welcomeMessage", "&7Herzlich Willkommen &b%player%");

        messagesconfig.set("warpExists", "&7Dieser &bWarp &7existiert bereits!");
        messagesconfig.set("warpCreated", "&7Der Warp &b%warp% &7wurde erfolgreich erstellt!");
        messagesconfig.set("warpNotFound", "&7Der Warp &b%warp% &7wurde nicht gefunden!");
        messagesconfig.set("warpTeleportet", "&7Du wurdest zum Warp &b%warp% &7teleportiert!");
        messagesconfig.set("warpRemoved", "&7Der Warp &b%warp% &7wurde erfolgreich gelöscht!");
        // Throws IOException if the file cannot be written; the defaults stay set in memory either
        // way.
        messagesconfig.save(messages);
    }

    public static void load() throws IOException {
        // An existing file is never overwritten, so a user's edits survive.
        if (!messages.exists()) {
            setup();
        }

        ISpawnPrefix = toColor(messagesconfig.getString("Prefix"));
        teleportMessage = toColor(messagesconfig.getString("TeleportMessage"));
        teleportPlayerSpawn = toColor(messagesconfig.getString("TeleportPlayerSpawn"));
        playerTeleportetSpawn = toColor(messagesconfig.getString("PlayerTeleportetSpawn"));
        playerTeleportNotFound = toColor(messagesconfig.getString("PlayerTeleportNotFound"));
        pleaseUseSetSpawn = toColor(messagesconfig.getString("pleaseUseSetSpawn"));
        spawnSetSuccessful = toColor(messagesconfig.getString("spawnSetSuccessful"));
        noPermission = toColor(messagesconfig.getString("noPermission"));
        reloadMessage = toColor(messagesconfig.getString("reloadMessage"));
        // The sound and particle names are identifiers, not chat text, so they are kept exactly as
        // written, without color translation.
        soundName = messagesconfig.getString("soundName");
        partName = messagesconfig.getString("partName");
        welcomeMessage = toColor(messagesconfig.getString("welcomeMessage"));

        warpExists = toColor(messagesconfig.getString("warpExists"));
        warpCreated = toColor(messagesconfig.getString("warpCreated"));
        warpNotFound = toColor(messagesconfig.getString("warpNotFound"));
        warpTeleportet = toColor(messagesconfig.getString("warpTeleportet"));
        warpRemoved = toColor(messagesconfig.getString("warpRemoved"));
    }


    /**
     * Turns '&' codes into section-sign color codes, so "&7Hi" becomes the gray-colored "Hi". A key
     * missing from the file stays null.
     */
    private static String toColor(String text) {
        return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
    }

}
