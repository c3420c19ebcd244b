package me.ag4.bank.events;

import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.LevelGUI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * A player new to the bank starts with no bank money, at level 1.
 */
public class OnJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        // Both maps are keyed by name, not by UUID.
        String name = e.getPlayer().getName();
        // putIfAbsent keeps saved money and a bought level; only an unknown name gets 0 and level
        // 1.
        BankAccountGUI.bank.putIfAbsent(name, 0);
        LevelGUI.level.putIfAbsent(name, 1);
    }
}
