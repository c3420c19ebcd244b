// Stand-in for Spigot 1.16.5's org.bukkit.Location: the stand-in server has no world, so a place holds nothing.
package org.bukkit;

public class Location {
}
