package de.garbezo.ispawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ValueConfig;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Joining, the language menu, respawning and the particles, with a spawn that an op set. */
class JoinTest {

    static final String WELCOME = "§b§lISpawn §7§l❘ §7Welcome §bBob\n";

    @BeforeAll
    static void start() throws Exception {
        StandIn.clean();
        StandIn.start();
        StandIn.run("join Admin", "op Admin", "tick 20", "click Admin 6", "Admin /setspawn");
    }

    @Test
    void aPlayerWithNoLanguageGetsTheMenuAndChoosesOne() throws Exception {
        // The menu opens on the twentieth tick after a join: after 19 ticks nothing mentions Alex,
        // and one more tick opens it.
        assertFalse(StandIn.run("join Alex", "tick 19").contains("Alex"));
        assertTrue(StandIn.run("tick 1").contains("Alex opens §bSelect Language: 2 §eGerman 6 §eEnglish\n"));
        // Slot 0 holds no language, so clicking it stores nothing for Alex, as the null read
        // shows.
        StandIn.run("click Alex 0");
        String alex = Bukkit.getPlayer("Alex").getUniqueId().toString();
        assertEquals(null, StandIn.file("playerconfigs.yml").get(alex));
        // With languageGUIonJoin off, translate gives Alex, who has no stored language, the
        // English text.
        ValueConfig.languageGUIonJoin = false;
        assertEquals("§7Welcome §b%player%", MessageConfig.translate("welcomeMessage", Bukkit.getPlayer("Alex")));
        ValueConfig.languageGUIonJoin = true;
        // Slot 2 is German, so the click closes the menu and stores de under Alex's UUID.
        assertEquals("Alex closes §bSelect Language\n", StandIn.run("click Alex 2"));
        assertEquals("de", StandIn.file("playerconfigs.yml").get(alex));
        assertTrue(StandIn.run("Alex /language", "tick 20").contains("Alex opens §bSelect Language"));
    }

    @Test
    void aPlayerWithALanguageIsWelcomedAndTakenToTheSpawn() {
        // A new Player named Bob yields the UUID that the joining Bob will have, so his language
        // is stored before his first join.
        MessageConfig.playerLangFileConfig.set(new Player("Bob", null).getUniqueId().toString(), "en");
        // On a first join Bob is teleported with the sound and welcomed; no join-message line
        // appears, so the stub's broadcast found the message removed.
        assertEquals("Bob teleports to " + ISpawn.spawn + "\nBob hears ENTITY_ENDER_PEARL_THROW\nto Bob: " + WELCOME, StandIn.run("join Bob"));
        // With onJoinSpawn off, a join by someone who has played before prints nothing.
        assertEquals("", StandIn.run("join Bob"));
        ValueConfig.onJoinSpawn = true;
        ValueConfig.soundName = "ENDERMAN_TELEPORT";
        // ENDERMAN_TELEPORT is not a Sound constant in the stub, so the sound fails after the
        // teleport and the console line takes its place.
        assertEquals("Bob teleports to " + ISpawn.spawn + "\nto console: [ISpawn] Ein Fehler ist aufgetretten! (SoundNotFound)\nto Bob: " + WELCOME,
                StandIn.run("join Bob"));
        ValueConfig.onJoinSpawn = false;
        ValueConfig.soundName = "ENTITY_ENDER_PEARL_THROW";
    }

    @Test
    void aRespawnedPlayerStandsAtTheSpawnOnTheNextTick() {
        StandIn.run("join Dave");
        // A respawn prints nothing at once; the teleport arrives on the next tick.
        assertEquals("", StandIn.run("respawn Dave"));
        assertTrue(StandIn.run("tick 1").contains("Dave teleports to " + ISpawn.spawn + "\nDave hears ENTITY_ENDER_PEARL_THROW\n"));
    }

    @Test
    void theParticlesFollowTheSpawnInOneLoop() {
        Bukkit.getPlayer("Admin").teleport(new Location(Bukkit.getWorld("world"), 100, 64, 100, 0, 0));
        assertTrue(StandIn.run("Admin /setspawn").contains("to Admin: §b§lISpawn §7§l❘ §7You have set the §bspawn §7successfully!"));
        List<String> particles = StandIn.run("tick 32").lines().filter(line -> line.startsWith("particle")).toList();
        assertEquals(16, particles.size());
        // The first particle sits at 0.75, 1.70 and -0.43 from the new spawn at 100, 64, 100.
        assertEquals("particle FIREWORKS_SPARK x1 at world 100.75 65.70 99.57", particles.get(0));
    }
}
