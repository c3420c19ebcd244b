// Stand-in for Spigot 1.16.5's org.bukkit.Server, with the members the plug-in and XSeries call.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
    String getVersion();

    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
