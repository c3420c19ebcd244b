// Stand-in for Spigot 1.16.5's org.bukkit.event.Event; the stand-in server hands each event to the
// handlers kept for its class, so no HandlerList is needed.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
