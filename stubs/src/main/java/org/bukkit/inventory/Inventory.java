// Stand-in for Spigot 1.16.5's org.bukkit.inventory.Inventory.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    InventoryHolder getHolder();
}
