/*
 * Checks that a valueconfig.yml left from earlier is taken over at start: its values reach
 * ValueConfig and settings_configs.yml, settings missing from it get their defaults such as
 * gmCommand true, and the old file is removed.
 */
package de.garbezo.ispawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garbezo.ispawn.configs.ValueConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class RenameTest {

    @Test
    void anOldValueconfigKeepsItsValuesAtThisStart() throws Exception {
        StandIn.clean();
        Files.createDirectories(Path.of("plugins/ISpawn"));
        // firstJoinSpawn is false here, unlike its default of true, so reading false back proves
        // the old value was kept.
        Files.writeString(Path.of("plugins/ISpawn/valueconfig.yml"), "onJoinSpawn: true\nfirstJoinSpawn: false\n");
        StandIn.start();

        assertTrue(ValueConfig.onJoinSpawn);
        assertEquals(false, StandIn.file("settings_configs.yml").get("firstJoinSpawn"));
        assertEquals(true, StandIn.file("settings_configs.yml").get("gmCommand"));
        assertTrue(!new File("plugins/ISpawn/valueconfig.yml").exists());
    }
}
