/*
 * Loads message tables for each language from YAML files, turns message keys into colour-coded
 * text for a player, and runs a one-row menu where a player picks German or English. The
 * constructor stores the instance that the static lookups read, and init fills its language array,
 * so both must run before any translate call. A player's choice is kept in a shared YAML under the
 * player's UUID string: onInventoryClick writes it and saves it, and getLangFromPlayer reads it
 * back. onJoin opens the menu one second later, and the click handler knows the menu by its title
 * and item names.
 */
package de.garbezo.ispawn.configs;

import de.garbezo.ispawn.ISpawn;
import de.garbezo.ispawn.utils.ItemBuilder;
import de.garbezo.ispawn.utils.Language;
import de.garbezo.ispawn.utils.LanguageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class MessageConfig implements Listener {

    /**
     * Path is relative to the server's working directory; the file is read once when the class
     * loads, and clicks change this in-memory copy before saving it.
     */
    public static File playerLangFile = new File("plugins/ISpawn/playerconfigs.yml");
    public static YamlConfiguration playerLangFileConfig = YamlConfiguration.loadConfiguration(playerLangFile);

    /**
     * Set by the constructor; getLanguage reads languages through it, so it must be set before
     * translate runs.
     */
    public static MessageConfig instance;

    /**
     * Set only when the join menu is disabled.
     */
    private Language defaultLanguage;
    private Language deLanguage;
    private Language enLanguage;
    /**
     * The only languages getLanguage can find, searched in the order German then English.
     */
    private Language[] languages;

    public MessageConfig() {
        instance = this;
    }

    public void init() {

        // A fixed default is loaded only when players are not asked to choose on join.
        if (!ValueConfig.languageGUIonJoin) {

            Language language = null;
            if ((language = load(ValueConfig.languageIfGUIonJoinisOff)) != null) {
                defaultLanguage = language;
            } else {
                defaultLanguage = load("en");
                Bukkit.getConsoleSender().sendMessage("[ISpawn] ERROR: Default Language not found!");
            }

        }

        deLanguage = load("de");
        enLanguage = load("en");

        // translate resolves names only through this array, so a configured default other than
        // "de" or "en" is loaded but cannot be found.
        languages = new Language[]{deLanguage, enLanguage};
    }

    /**
     * Returns null for players with no stored choice. When the join menu is disabled, every player
     * gets the configured fixed language, stored entry or not.
     */
    public static String getLangFromPlayer(String uuid) {

        if (uuid == null || uuid.isEmpty())
            return null;

        // Passes when the player has a stored entry or the join menu is off; with the menu on and
        // no entry the player gets null.
        if (MessageConfig.playerLangFileConfig.get(uuid) != null || !ValueConfig.languageGUIonJoin) {
            if (ValueConfig.languageGUIonJoin)
                return MessageConfig.playerLangFileConfig.getString(uuid);
            else
                return ValueConfig.languageIfGUIonJoinisOff;
        }
        return null;
    }

    public static String translate(String key, String language) {

        // The key comes back unchanged when the key or language name is empty, the name is not in
        // the array, or that language has no messages or a blank name.
        if (key == null || key.isEmpty() ||
                language == null || language.isEmpty() ||
                getLanguage(language) == null ||
                getLanguage(language).messages.isEmpty() ||
                getLanguage(language).name == null ||
                getLanguage(language).name.isEmpty()) {
            Language lang = (language == null) ? null : getLanguage(language);
            // Prints eight true/false flags in the order of the checks; an unknown name such as
            // "fr" prints "false false false false true true true true".
            System.out.println((key == null) + " " + (key == null || key.isEmpty()) + " " + (language == null) + " "
                    + (language == null || language.isEmpty()) + " " + (lang == null) + " "
                    + (lang == null || lang.messages.isEmpty()) + " " + (lang == null || lang.name == null) + " "
                    + (lang == null || lang.name == null || lang.name.isEmpty()));
            return key;
        }

        // Keys from the files are stored in lower case by load, so "Welcome" and "welcome" find
        // the same message.
        key = key.toLowerCase();

        String msg = getLanguage(language).messages.get(key);

        if (msg == null || msg.isEmpty())
            return key;
        // Turns '&' codes into Minecraft colour codes, so "&aHi" shows "Hi" in green.
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    public static String translate(String key, Player player) {
        // With the join menu on and no stored choice the language is null, so the raw key is
        // returned.
        return translate(key, getLangFromPlayer(String.valueOf(player.getUniqueId())));
    }

    private static Language getLanguage(String name) {
        // Names are matched without regard to case, and the first match wins.
        for (Language lang : MessageConfig.instance.languages)
            if (lang.name.equalsIgnoreCase(name))
                return lang;
        return null;
    }

    private Language load(String name) {

        Language lang = new Language(name, new HashMap<>());

        // Reads "setting_<name>.yml" under the downloader's path; loadConfiguration yields an
        // empty config for a missing file, so that language simply has no messages.
        File file = new File(LanguageDownloader.path + "/setting_" + name + ".yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

        // Only top-level keys are read, and each value is stored through toString, so a number
        // becomes its text.
        for (Map.Entry<String, Object> entry : config.getValues(false).entrySet())
            lang.messages.put(entry.getKey().toLowerCase(), entry.getValue().toString());

        return lang;
    }

    public static void onJoin(Player p, boolean command) {

        // Joining without the command skips players who have already chosen; the command flag
        // reopens the menu for them anyway.
        if (p == null || (!command && playerLangFileConfig.get(String.valueOf(p.getUniqueId())) != null))
            return;

        // onInventoryClick finds the menu by this exact title and by the item names below, so they
        // must change together.
        Inventory inv = Bukkit.createInventory(null, 9, "§bSelect Language");

        // Material is looked up by name so the same code runs on both APIs; 1.8 servers use plain
        // wool, newer ones coloured wool materials.
        if (Bukkit.getVersion().contains("(MC: 1.8")) {
            inv.setItem(2, ItemBuilder.createItemWDOL(Material.valueOf("WOOL"), "§eGerman", 1, 4));
            inv.setItem(6, ItemBuilder.createItemWDOL(Material.valueOf("WOOL"), "§eEnglish", 1, 14));
        } else {
            inv.setItem(2, ItemBuilder.createItemWDOL(Material.valueOf("YELLOW_WOOL"), "§eGerman", 1, 4));
            inv.setItem(6, ItemBuilder.createItemWDOL(Material.valueOf("RED_WOOL"), "§eEnglish", 1, 14));
        }

        // Opens after 20 ticks, one second at the normal 20 ticks per second.
        new BukkitRunnable() {
            @Override
            public void run() {
                p.openInventory(inv);
            }
        }.runTaskLater(ISpawn.getPlugin(ISpawn.class), 20);

    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {

        // Only clicks in a view with this title on an item with a display name are handled.
        if ((e.getView().getTitle().equals("§bSelect Language")) && e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {

            Player p = (Player) e.getWhoClicked();

            // Cancelling keeps the item from being taken before the menu closes.
            e.setCancelled(true);
            e.getView().close();

            if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§eGerman")) {

                // Saved to disk right away; if saving fails the trace is printed and the choice
                // stays only in memory.
                playerLangFileConfig.set(String.valueOf(p.getUniqueId()), "de");
                try {
                    playerLangFileConfig.save(playerLangFile);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§eEnglish")) {

                playerLangFileConfig.set(String.valueOf(p.getUniqueId()), "en");
                try {
                    playerLangFileConfig.save(playerLangFile);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

}
