// Stand-in for the Bukkit API: a player of the stand-in server, who prints
// on standard output what they are sent, see and hear.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements Entity, CommandSender {

    private final String name;
    private Location location;
    private boolean playedBefore;
    private boolean op;
    private InventoryView openInventory;
    private boolean allowFlight;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Always succeeds, whereas Bukkit returns false when the teleport is refused.
     */
    public boolean teleport(Location location) {
        this.location = Objects.requireNonNull(location, "location").clone();
        System.out.println(name + " teleports to " + location);
        return true;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    /** The host's part: set once the player has joined. */
    public void setPlayedBefore(boolean playedBefore) {
        this.playedBefore = playedBefore;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Ignores the permission name and answers with the op flag, whereas Bukkit checks the named
     * permission.
     */
    public boolean hasPermission(String name) {
        return op;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        StringBuilder line = new StringBuilder(name + " opens " + openInventory.getTitle() + ":");
        for (int slot = 0; slot < inventory.getSize(); slot++)
            if (inventory.getItem(slot) != null)
                line.append(" ").append(slot).append(" ").append(inventory.getItem(slot).getItemMeta().getDisplayName());
        System.out.println(line);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null)
            System.out.println(name + " closes " + openInventory.getTitle());
        openInventory = null;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound);
    }

    public void sendMessage(String message) {
        System.out.println("to " + name + ": " + message);
    }

    public void setGameMode(GameMode mode) {
        System.out.println(name + " is in game mode " + mode);
    }

    /**
     * Fixed at 20, whereas Bukkit reports the player's actual maximum health.
     */
    public double getMaxHealth() {
        return 20;
    }

    /**
     * Only prints the value without storing it, whereas Bukkit sets the player's health.
     */
    public void setHealth(double health) {
        System.out.println(name + " has health " + health);
    }

    public void setFoodLevel(int value) {
        System.out.println(name + " has food level " + value);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        System.out.println(name + " may fly: " + flight);
    }
}
