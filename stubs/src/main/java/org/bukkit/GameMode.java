// Stand-in for the Bukkit API: the game modes of a 1.16.5 server.
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
