// Stand-in for Spigot 1.16.5's org.bukkit.command.CommandSender.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
