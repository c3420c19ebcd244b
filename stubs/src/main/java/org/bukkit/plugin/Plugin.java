// Stand-in for Spigot 1.16.5's org.bukkit.plugin.Plugin: what the server hands listeners for.
package org.bukkit.plugin;

public interface Plugin {
}
