// Stand-in for Spigot 1.16.5's org.bukkit.event.player.PlayerChatEvent: a chat line, shown to all unless cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

@Deprecated
public class PlayerChatEvent extends PlayerEvent implements Cancellable {
    private boolean cancel = false;
    private String message;

    public PlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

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
