// Stand-in for Spigot 1.16.5's org.bukkit.Sound: only the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_HARP, BLOCK_NOTE_BLOCK_PLING, ENTITY_PLAYER_LEVELUP
}
