package de.garbezo.ispawn.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    /**
     * An item of that material, amount and data value, shown under displayName.
     */
    public static ItemStack createItemWDOL(Material material, String displayName, int amount, int data) {
        // data is cast to short, so 40000 wraps to -25536.
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        item.setItemMeta(meta);
        return item;
    }
}
