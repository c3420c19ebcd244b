// Stand-in for Spigot 1.16.5's org.bukkit.inventory.ItemStack: a material with a name and lore.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private Meta meta = new Meta(null, null);

    public ItemStack(Material type) {
        this.type = type;
    }

    /** A copy of the stack, its name and lore included. */
    public ItemStack(ItemStack stack) {
        this(stack.type);
        setItemMeta(stack.getItemMeta());
    }

    public Material getType() {
        return type;
    }

    /** A copy: a change shows on the item only once it is handed back to setItemMeta. */
    public ItemMeta getItemMeta() {
        return new Meta(meta.name, meta.lore);
    }

    /**
     * A null meta throws here; Bukkit clears the item's meta instead.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = new Meta(itemMeta.getDisplayName(), itemMeta.getLore());
        return true;
    }

    private static final class Meta implements ItemMeta {
        private String name;
        private List<String> lore;

        Meta(String name, List<String> lore) {
            this.name = name;
            setLore(lore);
        }

        public String getDisplayName() {
            return name;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }
    }
}
