/*
 * Checks a fresh start: the settings file is written with every default, config.yml and the German
 * file are present, translate gives English text, and a spawn saved by /setspawn is read back at
 * the next start. Each test first cleans the plugins folder, so neither test depends on files left
 * by the other.
 */
package de.garbezo.ispawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.garbezo.ispawn.configs.MessageConfig;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startWritesTheSettingsAndCopiesTheFilesThatTranslateReads() throws Exception {
        StandIn.clean();
        StandIn.start();

        // The loaded map keeps the file's key order, so this also fixes the order in which the
        // settings are written.
        assertEquals("{gmCommand=true, healCommand=true, flyCommand=true, spawnPermission=true, languageGUIonJoin=true, "
                + "languageIfGUIonJoinisOff=en, onJoinSpawn=false, firstJoinSpawn=true, soundName=ENTITY_ENDER_PEARL_THROW, "
                + "partName=FIREWORKS_SPARK, particleType=one}", StandIn.file("settings_configs.yml").toString());
        assertEquals(true, StandIn.file("config.yml").get("particle"));
        assertEquals("&7Herzlich Willkommen &b%player%", StandIn.file("setting_de.yml").get("welcomeMessage"));

        StandIn.run("join Steve");
        Player steve = Bukkit.getPlayer("Steve");
        MessageConfig.playerLangFileConfig.set(steve.getUniqueId().toString(), "en");
        // translate turns & codes into § and leaves %player% for the caller to fill, as the German
        // file's &7 next to the expected §7 shows.
        assertEquals("§7Welcome §b%player%", MessageConfig.translate("welcomeMessage", steve));
    }

    @Test
    void theNextStartReadsBackTheSpawnThatSetspawnSaved() throws Exception {
        StandIn.clean();
        StandIn.start();
        StandIn.run("join Steve", "op Steve");
        Bukkit.getPlayer("Steve").teleport(new Location(Bukkit.getWorld("world"), 5, 70, -3, 90, 10));
        // The config was already saved by /setspawn; stop only ends the input.
        StandIn.run("Steve /setspawn", "stop");
        // Cleared so that the assertion below proves the second start filled the spawn from
        // config.yml.
        ISpawn.spawn = null;
        StandIn.start();
        assertEquals("world 5.00 70.00 -3.00", ISpawn.spawn.toString());
        assertEquals(90, ISpawn.spawn.getYaw());
    }
}
