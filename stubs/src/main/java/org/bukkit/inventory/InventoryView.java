// Stand-in for Spigot 1.16.5's org.bukkit.inventory.InventoryView: what one player sees, a menu on top
// and the player's own inventory below it.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract String getTitle();
}
