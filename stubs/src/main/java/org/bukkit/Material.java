// Stand-in for the Bukkit API, which no registry serves: the 1.16.5 constants the plug-in names.
package org.bukkit;

public enum Material {
    YELLOW_WOOL, RED_WOOL
}
