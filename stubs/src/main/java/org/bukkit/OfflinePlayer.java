// Stand-in for Spigot 1.16.5's org.bukkit.OfflinePlayer: a player known by name, online or not.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    Player getPlayer();
}
