// Stand-in for Spigot 1.16.5's org.bukkit.entity.HumanEntity: the one who opens and clicks menus.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends InventoryHolder {
    String getName();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
