// Stand-in for the Bukkit API.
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

    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }
}
