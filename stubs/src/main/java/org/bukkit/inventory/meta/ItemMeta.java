// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

public class ItemMeta {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }
}
