package de.garbezo.ispawn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class SetSpawnTest {

    @Test
    void setspawnNeedsAPermissionAndTheNextStartReadsTheSpawnBack() throws Exception {
        StandIn.clean();
        StandIn.start();
        StandIn.run("join Steve", "tick 20", "click Steve 2");
        assertEquals("to Steve: §b§lISpawn §7§l❘ §cDazu hast du keine Rechte!\n", StandIn.run("Steve /setspawn"));
        assertEquals(null, ISpawn.spawn);

        Bukkit.getPlayer("Steve").teleport(new Location(Bukkit.getWorld("world"), 5, 70, -3, 90, 10));
        assertEquals("to Steve: §b§lISpawn §7§l❘ §7Du hast den §bSpawn §7erfolgreich gesetzt!\n", StandIn.run("op Steve", "Steve /setspawn"));

        StandIn.run("stop");
        ISpawn.spawn = null;
        StandIn.start();
        assertEquals("world 5.00 70.00 -3.00", ISpawn.spawn.toString());
        assertEquals(90, ISpawn.spawn.getYaw());
    }
}
