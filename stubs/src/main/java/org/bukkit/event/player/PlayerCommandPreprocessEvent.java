// Stand-in for Spigot 1.16.5's org.bukkit.event.player.PlayerCommandPreprocessEvent: a typed command,
// before the server runs it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
    private boolean cancel = false;
    private String message;

    public PlayerCommandPreprocessEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    /**
     * Unlike Bukkit's, this stub has no setMessage, so listeners cannot rewrite the command.
     */
    public String getMessage() {
        return message;
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
