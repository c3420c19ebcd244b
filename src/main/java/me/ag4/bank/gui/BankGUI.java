/*
 * Shows the top-level bank menu with a bank-account item, a personal-account item and a close
 * button, and handles its clicks. Slot 11 opens BankAccountGUI, slot 31 closes the inventory, and
 * the personal-account item in slot 15 has no click action. Clicks and drags are cancelled
 * whenever the view's title equals this menu's title.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

import static me.ag4.bank.gui.Items.*;

public class BankGUI implements Listener {

    public static Inventory inv;

    public static void openGUI(Player player) {

        inv = Bukkit.createInventory(player, 36, Main.clearColor(Lang.Bank.removeColor()));

        for (int i = 0; i < inv.getSize(); i++)
            inv.setItem(i, Void());

        inv.setItem(11, BankAccount(player));
        inv.setItem(15, PersonalAccount(player));

        // Slot 31 is the middle of the bottom row (3 * 9 + 4); the click handler checks the same
        // number, so both must change together.
        inv.setItem(31, Quit());

        player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 1.5f, 1.5f);
        player.openInventory(inv);

    }

    @EventHandler
    public void onItemClick(InventoryClickEvent e) {
        if (!e.getView().getTitle().equals(Main.clearColor(Lang.Bank.removeColor()))) return;
        e.setCancelled(true);
        // Cancelling happens before this check, so clicks in the player's own inventory are
        // blocked as well but trigger nothing.
        if (e.getClickedInventory() == null || !e.getClickedInventory().equals(e.getView().getTopInventory())) {
            return;
        }

        Player p = (Player) e.getWhoClicked();

        int slot = e.getSlot();

        if (slot == 11) {
            BankAccountGUI.openGUI(p);
        }

        if (slot == 31) {
            p.closeInventory();
        }

    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent e) {
        if (e.getView().getTitle().equals(Main.clearColor(Lang.Bank.removeColor()))) {
            e.setCancelled(true);
        }
    }

}
