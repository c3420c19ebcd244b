// Stand-in for Spigot 1.16.5's org.bukkit.event.Listener: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
