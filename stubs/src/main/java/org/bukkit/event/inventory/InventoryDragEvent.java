// Stand-in for Spigot 1.16.5's org.bukkit.event.inventory.InventoryDragEvent: an item dragged onto the menu.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryInteractEvent {
    public InventoryDragEvent(InventoryView view) {
        super(view);
    }
}
