// Stand-in for Spigot 1.16.5's org.bukkit.plugin.ServicesManager: the providers that plug-ins share.
package org.bukkit.plugin;

public interface ServicesManager {
    /** The provider registered for the service, or null. */
    <T> T load(Class<T> service);
}
