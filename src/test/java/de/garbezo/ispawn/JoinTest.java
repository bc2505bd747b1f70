package de.garbezo.ispawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garbezo.ispawn.configs.MessageConfig;
import de.garbezo.ispawn.configs.ValueConfig;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Joining, the language menu, respawning and the particles, with a spawn that an op set. */
class JoinTest {

    static final String WELCOME = "§b§lISpawn §7§l❘ §7Welcome §b";

    @BeforeAll
    static void start() throws Exception {
        StandIn.clean();
        StandIn.start();
        StandIn.run("join Admin", "op Admin", "tick 20", "click Admin 6");
        Bukkit.getPlayer("Admin").teleport(new Location(Bukkit.getWorld("world"), 10, 70, 10, 0, 0));
        StandIn.run("Admin /setspawn");
    }

    @Test
    void aPlayerWithNoLanguageGetsTheMenuAndChoosesOne() throws Exception {
        assertFalse(StandIn.run("join Alex", "tick 19").contains("Alex"));
        assertTrue(StandIn.run("tick 1").contains("Alex opens §bSelect Language: 2 YELLOW_WOOL §eGerman 6 RED_WOOL §eEnglish\n"));
        StandIn.run("click Alex 0");
        assertEquals(null, StandIn.file("playerconfigs.yml").get(Bukkit.getPlayer("Alex").getUniqueId().toString()));
        assertTrue(StandIn.run("click Alex 2").contains("Alex closes §bSelect Language"));
        assertEquals("de", StandIn.file("playerconfigs.yml").get(Bukkit.getPlayer("Alex").getUniqueId().toString()));
        assertTrue(StandIn.run("Alex /language", "tick 20").contains("Alex opens §bSelect Language"));
    }

    @Test
    void aPlayerWithALanguageIsWelcomedAndTakenToTheSpawn() throws Exception {
        StandIn.run("join Bob", "tick 20", "click Bob 6");
        assertEquals("", StandIn.run("join Bob"));
        ValueConfig.onJoinSpawn = true;
        ValueConfig.soundName = "ENDERMAN_TELEPORT";
        assertEquals("Bob teleports to " + ISpawn.spawn + "\nto console: [ISpawn] Ein Fehler ist aufgetretten! (SoundNotFound)\nto Bob: "
                + WELCOME + "Bob\n", StandIn.run("join Bob"));
        ValueConfig.onJoinSpawn = false;
        ValueConfig.soundName = "ENTITY_ENDER_PEARL_THROW";
    }

    @Test
    void aFirstJoinWithAStoredLanguageTakesThePlayerToTheSpawn() {
        MessageConfig.playerLangFileConfig.set(new Player("Carl", null).getUniqueId().toString(), "en");
        assertEquals("Carl teleports to " + ISpawn.spawn + "\nCarl hears ENTITY_ENDER_PEARL_THROW\nto Carl: " + WELCOME + "Carl\n",
                StandIn.run("join Carl"));
    }

    @Test
    void aRespawnedPlayerStandsAtTheSpawnOnTheNextTick() {
        StandIn.run("join Dave");
        assertEquals("", StandIn.run("respawn Dave"));
        assertTrue(StandIn.run("tick 1").contains("Dave teleports to " + ISpawn.spawn + "\nDave hears ENTITY_ENDER_PEARL_THROW\n"));
    }

    @Test
    void theParticlesFollowTheSpawnInOneLoop() {
        Bukkit.getPlayer("Admin").teleport(new Location(Bukkit.getWorld("world"), 100, 64, 100, 0, 0));
        assertTrue(StandIn.run("Admin /setspawn").contains("to Admin: §b§lISpawn §7§l❘ §7You have set the §bspawn §7successfully!"));
        List<String> particles = StandIn.run("tick 32").lines().filter(line -> line.startsWith("particle")).collect(Collectors.toList());
        assertEquals(16, particles.size());
        assertEquals("particle FIREWORKS_SPARK x1 at world 100.75 65.70 99.57", particles.get(0));
        assertEquals("particle FIREWORKS_SPARK x1 at world 100.80 64.20 100.00", particles.get(1));
    }
}
