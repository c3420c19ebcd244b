// Stand-in for Spigot 1.16.5's org.bukkit.plugin.PluginManager.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** Keeps each @EventHandler method of the listener for the events of its parameter's type. */
    void registerEvents(Listener listener, Plugin plugin);
}
