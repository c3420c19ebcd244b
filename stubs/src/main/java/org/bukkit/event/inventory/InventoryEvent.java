// Stand-in for Spigot 1.16.5's org.bukkit.event.inventory.InventoryEvent: an event in an open view.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryEvent extends Event {
    protected InventoryView transaction;

    public InventoryEvent(InventoryView transaction) {
        this.transaction = transaction;
    }

    /** The view's top inventory, the menu. */
    public Inventory getInventory() {
        return transaction.getTopInventory();
    }

    public InventoryView getView() {
        return transaction;
    }
}
