/*
 * Builds the 36-slot bank account menu for a player and routes clicks in it to the deposit,
 * upgrade and withdraw menus, or back to the main bank menu. openGUI fills every slot with filler
 * and then places the action items and an info item that shows the player's bank money against
 * API.getLimitMoney. The listener recognises the menu only by its title, so openGUI and both
 * handlers must build the title the same way. The static bank map and the two name lists are
 * shared with DepositGUI and Items.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import java.util.ArrayList;
import java.util.HashMap;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;
import me.ag4.bank.manager.API;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

import static me.ag4.bank.gui.Items.*;

public class BankAccountGUI implements Listener {

    /**
     * Bank money per player, keyed by player name; this class, DepositGUI and Items read it with
     * get and unbox or call toString on the result, so every player who opens these menus needs an
     * entry.
     */
    public static HashMap<String, Integer> bank = new HashMap<>();
    public static ArrayList<String> withdraw = new ArrayList<>();
    public static ArrayList<String> deposit = new ArrayList<>();

    /**
     * Holds only the most recently opened inventory, shared by every player.
     */
    public static Inventory inv;

    public static void openGUI(Player player) {

        inv = Bukkit.createInventory(player, 36, Main.clearColor(Lang.Bank_Account.removeColor()));

        // Unboxing to int throws if the player has no entry in bank.
        int bankMoney = bank.get(player.getName());

        // Every slot gets filler first; the items placed below overwrite their own slots.
        for (int i = 0; i < inv.getSize(); i++)
            inv.setItem(i, Void());

        inv.setItem(11, DepositMoney(player));
        inv.setItem(13, Upgrade(player));
        inv.setItem(15, WithdrawMoney(player));

        inv.setItem(32, Info(player, API.getLimitMoney(player), bankMoney));

        inv.setItem(31, Back());

        player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5f, 1.5f);
        player.openInventory(inv);

    }

    @EventHandler
    public void onItemClick(InventoryClickEvent e) {
        if (!e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Account.removeColor()))) return;
        e.setCancelled(true);
        // The event is cancelled for the whole view before this check, so clicks in the player's
        // own inventory are blocked too but select nothing.
        if (e.getClickedInventory() == null || !e.getClickedInventory().equals(e.getView().getTopInventory())) {
            return;
        }

        Player p = (Player) e.getWhoClicked();

        int slot = e.getSlot();

        if (slot == 11) {
            DepositGUI.openGUI(p);
        }

        if (slot == 13) {
            LevelGUI.openGUI(p);
        }

        if (slot == 15) {
            WithdrawGUI.openGUI(p);
        }

        if (slot == 31) {
            BankGUI.openGUI(p);
        }

    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent e) {
        if (e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Account.removeColor()))) {
            e.setCancelled(true);
        }
    }

}
