// Stand-in for Spigot 1.16.5's org.bukkit.event.player.PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    /**
     * Unlike Bukkit's, it carries no join message.
     */
    public PlayerJoinEvent(Player playerJoined) {
        super(playerJoined);
    }
}
