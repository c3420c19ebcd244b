// Stand-in for Spigot 1.16.5's org.bukkit.inventory.InventoryHolder.
package org.bukkit.inventory;

public interface InventoryHolder {
}
