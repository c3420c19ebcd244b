// Stand-in for Spigot 1.16.5's org.bukkit.inventory.meta.ItemMeta: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);
}
