// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final InventoryView view;
    private final int slot;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    /** The item in the clicked slot, null for an empty one. */
    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }
}
