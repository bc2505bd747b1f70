// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final InventoryView view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    /**
     * Reads only the top inventory, whereas Bukkit returns the clicked slot's item, which may be
     * in the player's own inventory.
     */
    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
