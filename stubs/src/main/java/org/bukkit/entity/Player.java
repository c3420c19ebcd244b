// Stand-in for Spigot 1.16.5's org.bukkit.entity.Player; Spigot declares getLocation and getKiller in
// Entity and LivingEntity, which the plug-in only reaches through Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    String getName();

    Location getLocation();

    Player getKiller();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
