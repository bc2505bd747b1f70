// Stand-in for the Bukkit API: the 1.16.5 constants the plug-in names.
package org.bukkit;

/**
 * Bukkit has many more; other names fail valueOf only here.
 */
public enum Sound {
    ENTITY_ENDER_PEARL_THROW
}
