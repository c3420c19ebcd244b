// Stand-in for a player on the server, played from the console: what the player is sent, hears and
// sees in a menu is printed there.
package standin;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInPlayer implements Player {
    private final String name;
    private final PrintStream out;
    private final Inventory own = new StandInInventory(this, 36, "Inventory");
    /** The open menu, or null. */
    InventoryView view;
    Player killer;

    StandInPlayer(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    /** The id an offline-mode server gives the name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player getPlayer() {
        return this;
    }

    public Location getLocation() {
        // A new Location on each call, not the player's position as on a server.
        return new Location();
    }

    public Player getKiller() {
        return killer;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only printed; the location, volume and pitch are ignored.
        out.println("[" + name + "] hears " + sound);
    }

    /** Shows the menu: its title, then each slot whose item has a name that is not blank. */
    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent is called, unlike on Spigot, so no listener can cancel the
        // opening.
        view = new View(inventory);
        out.println("[" + name + "] opens \"" + view.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            ItemMeta meta = item == null ? null : item.getItemMeta();
            if (meta == null || meta.getDisplayName() == null || meta.getDisplayName().trim().isEmpty()) continue;
            List<String> lore = new ArrayList<>();
            if (meta.getLore() != null) {
                for (String line : meta.getLore())
                    if (!line.trim().isEmpty()) lore.add(ChatColor.stripColor(line));
            }
            out.println(("  " + slot + ": " + item.getType() + " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\" "
                    + String.join(" | ", lore)).replaceAll("\\s+$", ""));
        }
        return view;
    }

    public void closeInventory() {
        if (view == null) return;
        // Spigot calls an InventoryCloseEvent here; this stub only forgets the view.
        view = null;
        out.println("[" + name + "] closes the menu");
    }

    private final class View extends InventoryView {
        private final Inventory top;

        View(Inventory top) {
            this.top = top;
        }

        public Inventory getTopInventory() {
            return top;
        }

        public Inventory getBottomInventory() {
            return own;
        }

        public HumanEntity getPlayer() {
            return StandInPlayer.this;
        }

        public String getTitle() {
            return ((StandInInventory) top).title;
        }
    }
}
