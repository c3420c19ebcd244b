package me.ag4.bank.manager;

import me.ag4.bank.Main;
import me.ag4.bank.gui.LevelGUI;

import org.bukkit.entity.Player;

/**
 * Looks up the bank rules that depend on a player's level.
 */
public class API {

    /**
     * The most bank money the player's level allows: config's max-Level1 to max-Level4.
     */
    public static int getLimitMoney(Player p) {
        // Level 2 reads max-Level2. A name missing from the map makes the key max-Levelnull, which
        // reads as 0.
        return Main.getPlugin(Main.class).getConfig().getInt("max-Level" + LevelGUI.level.get(p.getName()));
    }
}
