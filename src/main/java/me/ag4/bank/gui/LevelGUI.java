/*
 * Builds and handles a 36-slot bank upgrade menu. openGUI fills every slot with filler, shows
 * levels 1 to 4 at slots 10, 12, 14 and 16 as open or locked according to the player's entry in
 * level, and adds a back button at slot 31. onItemClick recognises the menu by its title and
 * holder, cancels item movement, and lets the player buy only the next level: it checks the
 * balance, stores the new level, withdraws the configured cost and swaps the slot to its open
 * item. Slot 31 goes back to BankAccountGUI.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XSound;

import java.util.HashMap;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;
import me.ag4.bank.manager.LevelFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;

public class LevelGUI implements Listener {

    /**
     * Upgrade level for each player name, read by both methods and raised by a purchase. Both
     * methods unbox the lookup, so a player with no entry makes them throw a NullPointerException.
     */
    public static HashMap<String, Integer> level = new HashMap<String, Integer>();
    
	/**
	 * The most recently opened copy, shared by all players; each openGUI call replaces it.
	 */
	public static Inventory inv;
    
    public static Main plugin = Main.getPlugin(Main.class);
    
    public static void openGUI(Player player) {
		// onItemClick recognises this menu by two things set here: the player as holder and the
		// colour-stripped title.
		inv = Bukkit.createInventory(player, 9 * 4, Main.clearColor(Lang.Bank_Upgrade.removeColor()));
		
		int playerLevel = level.get(player.getName());
		
		for (int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, Items.Void());
		}
		
		// Each level up to the player's own is Open and the rest are Locked; at level 2, slots 10
		// and 12 are Open and slots 14 and 16 are Locked. A level of 0 or less matches no branch
		// and leaves those slots as filler.
		if (playerLevel == 1) {
			inv.setItem(10, Items.Open(player, 1, plugin.getConfig().getInt("max-Level1"), plugin.getConfig().getInt("Cost-Level1")));
			inv.setItem(12, Items.Locked(player, 2, plugin.getConfig().getInt("max-Level2"), plugin.getConfig().getInt("Cost-Level2")));
			inv.setItem(14, Items.Locked(player, 3, plugin.getConfig().getInt("max-Level3"), plugin.getConfig().getInt("Cost-Level3")));
			inv.setItem(16, Items.Locked(player, 4, plugin.getConfig().getInt("max-Level4"), plugin.getConfig().getInt("Cost-Level4")));
		} else if (playerLevel == 2) {
			inv.setItem(10, Items.Open(player, 1, plugin.getConfig().getInt("max-Level1"), plugin.getConfig().getInt("Cost-Level1")));
			inv.setItem(12, Items.Open(player, 2, plugin.getConfig().getInt("max-Level2"), plugin.getConfig().getInt("Cost-Level2")));
			inv.setItem(14, Items.Locked(player, 3, plugin.getConfig().getInt("max-Level3"), plugin.getConfig().getInt("Cost-Level3")));
			inv.setItem(16, Items.Locked(player, 4, plugin.getConfig().getInt("max-Level4"), plugin.getConfig().getInt("Cost-Level4")));
		} else if (playerLevel == 3) {
			inv.setItem(10, Items.Open(player, 1, plugin.getConfig().getInt("max-Level1"), plugin.getConfig().getInt("Cost-Level1")));
			inv.setItem(12, Items.Open(player, 2, plugin.getConfig().getInt("max-Level2"), plugin.getConfig().getInt("Cost-Level2")));
			inv.setItem(14, Items.Open(player, 3, plugin.getConfig().getInt("max-Level3"), plugin.getConfig().getInt("Cost-Level3")));
			inv.setItem(16, Items.Locked(player, 4, plugin.getConfig().getInt("max-Level4"), plugin.getConfig().getInt("Cost-Level4")));
		} else if (playerLevel >= 4) {
			inv.setItem(10, Items.Open(player, 1, plugin.getConfig().getInt("max-Level1"), plugin.getConfig().getInt("Cost-Level1")));
			inv.setItem(12, Items.Open(player, 2, plugin.getConfig().getInt("max-Level2"), plugin.getConfig().getInt("Cost-Level2")));
			inv.setItem(14, Items.Open(player, 3, plugin.getConfig().getInt("max-Level3"), plugin.getConfig().getInt("Cost-Level3")));
			inv.setItem(16, Items.Open(player, 4, plugin.getConfig().getInt("max-Level4"), plugin.getConfig().getInt("Cost-Level4")));
		}
		
		inv.setItem(31, Items.Back());
		
		player.playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_HARP.parseSound(), 1.5f, 1.5f);
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onItemClick(InventoryClickEvent e) {
		if (!e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Upgrade.removeColor()))) {
			return;
        }
		// A same-titled inventory held by another player, or by nothing, is ignored.
		if (e.getView().getTopInventory().getHolder() != e.getWhoClicked()) {
			return;
		}
		
		// Cancelling before the clicked-inventory test also blocks clicks in the player's own
		// inventory while the menu is open, such as shift-clicks that would move items into it.
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		
		if (e.getClickedInventory() == null || !e.getClickedInventory().equals(e.getView().getTopInventory())) {
			return;
		}
		
		int slot = e.getSlot();
		String prefix = Main.C("&d&lBANK > ");

		// Truncated to whole units: a balance of 99.9 becomes 99 and fails a cost of 100.
		int money = (int) Main.econ.getBalance(p);
		// Read once, so a purchase below cannot let a later check in the same click buy another
		// level.
		int playerLevel = level.get(p.getName());
		
		int costLevel2 = plugin.getConfig().getInt("Cost-Level2");
		int costLevel3 = plugin.getConfig().getInt("Cost-Level3");
		int costLevel4 = plugin.getConfig().getInt("Cost-Level4");
		
		// Only the level directly above the current one can be bought; clicking slot 16 at level 1
		// does nothing, and level 1 itself has no purchase branch.
		if (slot == 12 && playerLevel == 1) {
			if (money >= costLevel2) {
				p.sendMessage(Lang.Chat_Buy_Level_2.toString());
				level.put(p.getName(), 2);
				Main.econ.withdrawPlayer(p, costLevel2);
				// Updates the open view in place, so the bought level shows as Open without
				// reopening the menu.
				e.getInventory().setItem(12, Items.Open(p, 2, plugin.getConfig().getInt("max-Level2"), plugin.getConfig().getInt("Cost-Level2")));
				p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
				Main.saveLevelFile();
				LevelFile.save();
				LevelFile.reload();
			} else {
				p.sendMessage(prefix + Lang.Chat_Only_have.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
			}
		}
		
		if (slot == 14 && playerLevel == 2) {
			if (money >= costLevel3) {
				p.sendMessage(Lang.Chat_Buy_Level_3.toString());
				level.put(p.getName(), 3);
				Main.econ.withdrawPlayer(p, costLevel3);
				e.getInventory().setItem(14, Items.Open(p, 3, plugin.getConfig().getInt("max-Level3"), plugin.getConfig().getInt("Cost-Level3")));
				p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
				Main.saveLevelFile();
				LevelFile.save();
				LevelFile.reload();
			} else {
				p.sendMessage(prefix + Lang.Chat_Only_have.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
			}
		}
		
		if (slot == 16 && playerLevel == 3) {
			if (money >= costLevel4) {
				p.sendMessage(Lang.Chat_Buy_Level_4.toString());
				level.put(p.getName(), 4);
				Main.econ.withdrawPlayer(p, costLevel4);
				e.getInventory().setItem(16, Items.Open(p, 4, plugin.getConfig().getInt("max-Level4"), plugin.getConfig().getInt("Cost-Level4")));
				p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
				Main.saveLevelFile();
				LevelFile.save();
				LevelFile.reload();
			} else {
				p.sendMessage(prefix + Lang.Chat_Only_have.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
			}
		}
		
		if (slot == 31) {
			BankAccountGUI.openGUI(p);
		}
	}
	
	@EventHandler
	public void onInventoryDrag(InventoryDragEvent e) {
		if (e.getView().getTitle().equals(Main.clearColor(Lang.Bank_Upgrade.removeColor()))) {
			e.setCancelled(true);
		}
	}
    
}
