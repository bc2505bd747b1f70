package de.garbezo.ispawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.garbezo.ispawn.configs.ValueConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** /spawn, /gm, /heal and /fly, typed by an op and by a player without permissions, both in English. */
class CommandsTest {

    static final String PREFIX = "§b§lISpawn §7§l❘ ";
    static final String NO_PERMISSION = PREFIX + "§cYou have no permission to do that!\n";

    @BeforeAll
    static void start() throws Exception {
        StandIn.clean();
        StandIn.start();
        // tick 20 lets the language menu open before the clicks, since JoinTest shows that it
        // opens on the twentieth tick after a join.
        StandIn.run("join Op", "join Guest", "op Op", "tick 20", "click Op 6", "click Guest 6");
    }

    @Test
    void spawnTakesThePlayerThere() {
        // With no spawn, Op passes the permission check and stops at the pleaseUseSetSpawn
        // message.
        ISpawn.spawn = null;
        assertEquals("to Op: " + PREFIX + "§7Please use §4/setspawn§7!\n", StandIn.run("Op /spawn"));
        StandIn.run("Op /setspawn");
        // Guest lacks the permissions, and spawnPermission is still at its default of true, so
        // both commands are refused.
        assertEquals("to Guest: " + NO_PERMISSION, StandIn.run("Guest /spawn"));
        assertEquals("to Guest: " + NO_PERMISSION, StandIn.run("Guest /setspawn"));
        // With spawnPermission off, plain /spawn needs no permission, so Guest is teleported.
        ValueConfig.spawnPermission = false;
        assertEquals("Guest teleports to " + ISpawn.spawn + "\nGuest hears ENTITY_ENDER_PEARL_THROW\nto Guest: " + PREFIX
                + "§7You were teleported to the §bspawn§7!\n", StandIn.run("Guest /spawn"));
    }

    @Test
    void spawnWithANameTakesThatPlayerThere() {
        StandIn.run("Op /setspawn");
        // Naming a player needs ispawn.spawn.other whatever spawnPermission says.
        assertEquals("to Guest: " + NO_PERMISSION, StandIn.run("Guest /spawn Op"));
        assertEquals("to Op: " + PREFIX + "§7The §bplayer §7was not found!\n", StandIn.run("Op /spawn Nobody"));
        assertEquals("Guest teleports to " + ISpawn.spawn + "\nGuest hears ENTITY_ENDER_PEARL_THROW\nto Guest: " + PREFIX
                + "§7The player §bOp §7teleported you to the §bspawn§7!\nto Op: " + PREFIX + "§7You teleported the player §bGuest §7to the spawn!\n",
                StandIn.run("Op /spawn Guest"));
    }

    @Test
    void gmSetsAKnownGameModeWhileGmCommandIsOn() {
        // With no argument the executor returns false, so the stub's Command sends the usage from
        // plugin.yml.
        assertEquals("to Op: /gm <survival|creative|adventure|spectator>\n", StandIn.run("Op /gm"));
        assertEquals("Op is in game mode CREATIVE\n", StandIn.run("Op /gm creative"));
        ValueConfig.gmCommand = false;
        assertEquals("to Op: " + NO_PERMISSION, StandIn.run("Op /gm survival"));
    }

    @Test
    void healNeedsAPermission() {
        assertEquals("to Guest: " + NO_PERMISSION, StandIn.run("Guest /heal"));
        assertEquals("Op has health 20.0\nOp has food level 20\n", StandIn.run("Op /heal"));
    }

    @Test
    void flySwitchesFlyingOnAndOff() {
        assertEquals("Op may fly: true\n", StandIn.run("Op /fly"));
        assertEquals("Op may fly: false\n", StandIn.run("Op /fly"));
    }
}
