// Stand-in for Spigot 1.16.5's org.bukkit.event.inventory.InventoryClickEvent: a click on one slot of
// the menu or of the player's own inventory below it.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Lacks Spigot's getRawSlot and getCurrentItem.
 */
public class InventoryClickEvent extends InventoryInteractEvent {
    private final Inventory clickedInventory;
    private final int slot;

    public InventoryClickEvent(InventoryView view, Inventory clickedInventory, int slot) {
        super(view);
        this.clickedInventory = clickedInventory;
        this.slot = slot;
    }

    /** The slot's index within the clicked inventory, whichever of the two it is. */
    public int getSlot() {
        return slot;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }
}
