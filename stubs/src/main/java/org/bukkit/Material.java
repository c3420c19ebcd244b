// Stand-in for Spigot 1.16.5's org.bukkit.Material: only the materials of the plug-in's menu items.
package org.bukkit;

public enum Material {
    ARROW, BARRIER, BLACK_STAINED_GLASS_PANE, CHEST, ENDER_CHEST, EXPERIENCE_BOTTLE, OAK_SIGN, REDSTONE_TORCH;

    /** The material of that name, or null when there is none (XSeries asks for every name it knows). */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
