/*
 * Shows a 36-slot withdraw menu whose buttons move money from the player's stored amount in
 * BankAccountGUI.bank into their economy balance. openGUI fills every slot with filler, then
 * places the all, half and custom withdraw buttons at 11, 13 and 15 and the back button at 31,
 * labelling all and half with the current amounts. The click handler recognises the menu by its
 * title and holder and cancels item movement. It then moves the money and reopens the menu so the
 * labels show the new amounts.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class WithdrawGUI implements Listener {

    public static Inventory inv;
    
    public static void openGUI(Player player) {
		inv = Bukkit.createInventory(player, 9 * 4, Main.clearColor(Lang.Bank_Withdraw.removeColor()));

		int allBankMoney = BankAccountGUI.bank.get(player.getName());
		// Integer division rounds down, so a bank of 7 shows 3 on the half button.
		int halfBankMoney = allBankMoney / 2;

		for (int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, Items.Void());
		}
		
		inv.setItem(11, Items.AllWithdrawMoney(player, allBankMoney));
		inv.setItem(13, Items.HalfWithdrawMoney(player, halfBankMoney));
		inv.setItem(15, Items.CustomWithdrawMoney(player));
		inv.setItem(31, Items.Back());
		
		player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5f, 1.5f);
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onItemClick(InventoryClickEvent e) {

		if (!e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Withdraw.removeColor()))) {
			return;
        }
		if (e.getView().getTopInventory().getHolder() != e.getWhoClicked()) {
			return;
		}
		
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();

		if (e.getClickedInventory() == null || !e.getClickedInventory().equals(e.getView().getTopInventory())) {
			return;
		}

		int slot = e.getSlot();
		String prefix = Lang.Chat_Prefix.toString();
		// Recomputed from the map at click time, so the amount paid matches the current stored
		// balance rather than the button label.
		int allBankMoney = BankAccountGUI.bank.get(p.getName());
		int halfBankMoney = allBankMoney / 2;
		
		if (slot == 11) {
			if (allBankMoney >= 1) {
				p.sendMessage(prefix + Lang.Chat_Withdraw_Success.toString().replace("{amount}", allBankMoney + ""));
				BankAccountGUI.bank.put(p.getName(), 0);
				Main.econ.depositPlayer(p, allBankMoney);
				p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
				// Closing and reopening rebuilds the buttons from the new map value.
				p.closeInventory();
				openGUI(p);
				Main.savePlayerFile();
				PlayerFile.save();
				PlayerFile.reload();
			} else {
				p.sendMessage(Lang.Chat_Withdraw_Zero.toString());
			}
		}
		
		if (slot == 13) {
			// A bank of 1 gives a half of 0 and gets the zero message. A bank of 7 pays out 3 and
			// keeps 4, because storing allBankMoney - halfBankMoney keeps the odd unit.
			if (halfBankMoney >= 1) {
					p.sendMessage(prefix + Lang.Chat_Withdraw_Success.toString().replace("{amount}", halfBankMoney + ""));
					BankAccountGUI.bank.put(p.getName(), allBankMoney - halfBankMoney);
					Main.econ.depositPlayer(p, halfBankMoney);
					p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
					p.closeInventory();
					openGUI(p);
					Main.savePlayerFile();
					PlayerFile.save();
					PlayerFile.reload();
			} else {
				p.sendMessage(Lang.Chat_Withdraw_Zero.toString());
			}
		}
		
		if (slot == 15) {
			// No money moves here; the player's name is recorded in BankAccountGUI.withdraw and
			// then the menu closes.
			BankAccountGUI.withdraw.add(p.getName());
			p.sendMessage(prefix + Lang.Chat_Withdraw_Type);
			p.closeInventory();
		}
		
		if (slot == 31) {
			BankAccountGUI.openGUI(p);
		}
	}
	
	@EventHandler
	public void onInventoryDrag(InventoryDragEvent e) {
		if (e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Withdraw.removeColor()))) {
			e.setCancelled(true);
		}
	}
    
}
