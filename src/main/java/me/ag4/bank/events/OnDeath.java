package me.ag4.bank.events;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * On a player's death, moves a configured fraction of their personal balance to the killer.
 */
public class OnDeath implements Listener {
    Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onDeath(PlayerDeathEvent e){
        //getting the killer and the player
        Player killer = e.getEntity().getKiller();
        // The loss is the balance truncated to int times config "ratio"; for example a balance of
        // 250.9 with ratio 0.1 loses 25.
        Player player = e.getEntity().getPlayer();
        //getting the player balance
        int balance = (int) Main.econ.getBalance(player);
        //ratio for balance money
        int result = (int) (balance * plugin.getConfig().getDouble("ratio"));
        //loading chat prefix from lang
        String prefix = Lang.Chat_Prefix.toString();

        // Below 10 nothing is taken; with no killer the amount is still withdrawn and simply
        // removed.
        if (Main.econ.getBalance(player) >= 10){//players balance must be at least 10
            //taking the ratio from the player personal money
            Main.econ.withdrawPlayer(player, result);
            player.sendMessage(prefix + Lang.Chat_Lost.toString().replace("{amount}", result + ""));
            //giving the killer the amount the player lost
            if (killer != null){
                Main.econ.depositPlayer(killer, result);
                killer.sendMessage(prefix + Lang.Chat_Get.toString().replace("{amount}", result + ""));
            }
        }
    }
}
