/*
 * Lets a player move personal economy money into the bank: all of it, half of it, or a custom
 * amount. openGUI shows the current balance and the computed amounts. The click handler recomputes
 * them from live balances, checks the result against API.getLimitMoney, updates
 * BankAccountGUI.bank, withdraws from the economy, reopens the menu and saves player data. The
 * menu is identified only by its title string.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;
import me.ag4.bank.manager.API;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

import static me.ag4.bank.gui.Items.*;

public class DepositGUI implements Listener {

    public static Inventory inv;

    public static void openGUI(Player player) {

        inv = Bukkit.createInventory(player, 36, Main.clearColor(Lang.Bank_Deposit.removeColor()));

        // The balance is truncated to int, so 700.9 becomes 700; integer halving then floors,
        // turning both 700 and 701 into 350.
        int allPersonalMoney = (int) Main.econ.getBalance(player);
        int halfPersonalMoney = allPersonalMoney / 2;

        for (int i = 0; i < inv.getSize(); i++)
            inv.setItem(i, Void());

        inv.setItem(11, AllDepositMoney(player, allPersonalMoney));
        inv.setItem(13, HalfDepositMoney(player, halfPersonalMoney));
        inv.setItem(15, CustomDepositMoney(player));

        inv.setItem(31, Back());

        player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5f, 1.5f);
        player.openInventory(inv);

    }

    @EventHandler
    public void onItemClick(InventoryClickEvent e) {
        if (!e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Deposit.removeColor()))) return;
        e.setCancelled(true);
        if (e.getClickedInventory() == null || !e.getClickedInventory().equals(e.getView().getTopInventory())) {
            return;
        }

        Player p = (Player) e.getWhoClicked();

        int slot = e.getSlot();
        String prefix = Lang.Chat_Prefix.toString();

        // The amounts are recomputed here rather than reused from openGUI, because the balance may
        // have changed while the menu was open.
        int allPersonalMoney = (int) Main.econ.getBalance(p);
        int halfPersonalMoney = allPersonalMoney / 2;
        int bank = BankAccountGUI.bank.get(p.getName());

        // Remaining room in the bank, reported when a deposit would pass the limit; with limit
        // 1000 and bank 400 it is 600.
        int resultSpace = API.getLimitMoney(p) - bank;
        int resultAllPersonalMoney = bank + allPersonalMoney;
        int resultHalfPersonalMoney = bank + halfPersonalMoney;

        if (slot == 11) {
            // With limit 1000, bank 400 and balance 700, depositing all would make 1100 and is
            // refused with 600 reported, while half would make 750 and goes through.
            if (API.getLimitMoney(p) >= resultAllPersonalMoney) {
                // A balance under 1 deposits nothing and sends the zero message instead.
                if (allPersonalMoney >= 1) {
                    p.sendMessage(prefix + Lang.Chat_Deposit_Success.toString().replace("{amount}", allPersonalMoney + ""));
                    // The bank map is updated first and the economy withdrawal follows; both
                    // happen before any of the save calls.
                    BankAccountGUI.bank.put(p.getName(), bank + allPersonalMoney);
                    Main.econ.withdrawPlayer(p, allPersonalMoney);
                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                    p.closeInventory();
                    // Closing and reopening rebuilds the menu, so the shown amounts reflect the
                    // new bank and personal balances.
                    openGUI(p);
                    // The in-memory change is written through Main.savePlayerFile, and then
                    // PlayerFile is saved and reloaded, in that order.
                    Main.savePlayerFile();
                    PlayerFile.save();
                    PlayerFile.reload();
                } else {
                    p.sendMessage(Lang.Chat_Deposit_Zero.toString());
                }
            } else {
                p.sendMessage(prefix + Lang.Chat_Deposit_Space.toString().replace("{amount}", resultSpace + ""));
            }
        }

        if (slot == 13) {
            if (API.getLimitMoney(p) >= resultHalfPersonalMoney) {
                if (halfPersonalMoney >= 1) {
                    p.sendMessage(prefix + Lang.Chat_Deposit_Success.toString().replace("{amount}", halfPersonalMoney + ""));
                    BankAccountGUI.bank.put(p.getName(), bank + halfPersonalMoney);
                    Main.econ.withdrawPlayer(p, halfPersonalMoney);
                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                    p.closeInventory();
                    openGUI(p);
                    Main.savePlayerFile();
                    PlayerFile.save();
                    PlayerFile.reload();
                } else {
                    p.sendMessage(Lang.Chat_Deposit_Zero.toString());
                }
            } else {
                p.sendMessage(prefix + Lang.Chat_Deposit_Space.toString().replace("{amount}", resultSpace + ""));
            }
        }

        if (slot == 15) {
            // No money moves for a custom amount here; the player's name is only added to the
            // shared deposit list before the prompt is sent and the menu closes.
            BankAccountGUI.deposit.add(p.getName());
            p.sendMessage(prefix + Lang.Chat_Deposit_Type);
            p.closeInventory();
        }

        if (slot == 31) {
            BankAccountGUI.openGUI(p);
        }

    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent e) {
        if (e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Deposit.removeColor()))) {
            e.setCancelled(true);
        }
    }

}
