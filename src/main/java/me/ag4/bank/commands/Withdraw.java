package me.ag4.bank.commands;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;
import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.WithdrawGUI;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Listener that reads the next chat message of a player in BankAccountGUI.withdraw as an amount to
 * move from the bank to their personal balance.
 */
public class Withdraw implements Listener {
    //checking if player is type msg before trying to type commands
    @EventHandler
    public void onMsg(PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        //loading chat prefix from lang
        String prefix = Lang.Chat_Prefix.toString();

        if(BankAccountGUI.withdraw.contains(p.getName())){
            // Commands are blocked while an amount is expected, the same as for deposits.
            p.sendMessage(prefix + Lang.Chat_Cancel);
            e.setCancelled(true);
        }
    }

    //handled at lowest priority so it runs before other listeners
    @EventHandler(priority = EventPriority.LOWEST)
    public void onMsg(PlayerChatEvent e){
        // The bank lookup runs for every chat message, before the withdraw-list check.
        Player p = e.getPlayer();
        String msg = e.getMessage();
        //loading chat prefix from lang
        String prefix = Lang.Chat_Prefix.toString();
        //loading current bank value of the player
        int bank = BankAccountGUI.bank.get(p.getName());

        if (BankAccountGUI.withdraw.contains(p.getName())){
            //checking is the message is a ## ( cancel )
            if (!msg.equals("##")){
                try{
                    // Throws on non-numeric or out-of-range input so the catch re-prompts.
                    int money = Integer.parseInt(msg);
                    //checking if the p have that amount in their bank
                    if (bank >= money){
                        //withdraw method
                        if (money >= 1){//checks if the p enter a value more than zero
                            // A bank >= money check plus money >= 1 keeps the stored bank value
                            // from going negative.
                            p.sendMessage(prefix + Lang.Chat_Withdraw_Success.toString().replace("{amount}", money + ""));
                            // The bank is reduced before paying out, then the file is saved and
                            // reloaded to persist the new value.
                            BankAccountGUI.bank.put(p.getName(), bank - money);
                            Main.econ.depositPlayer(p, money);
                            p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                            BankAccountGUI.withdraw.remove(p.getName());
                            WithdrawGUI.openGUI(p);
                            Main.savePlayerFile();
                            PlayerFile.save();
                            PlayerFile.reload();
                        }else p.sendMessage(Lang.Chat_Withdraw_Zero.toString());
                    }else p.sendMessage(prefix + Lang.Chat_Only_have.toString().replace("{amount}", bank + ""));
                }catch (NumberFormatException nfe){
                    // The player stays in the withdraw list until a valid amount or ## is typed.
                    p.sendMessage(prefix + Lang.Chat_Cancel);
                }
            }else{
                //remove player name
                BankAccountGUI.withdraw.remove(p.getName());
                //open up gui
                WithdrawGUI.openGUI(p);
                //show cancel msg
                p.sendMessage(prefix + Lang.Chat_Withdraw_Cancel);
            }
            //cancel msg
            e.setCancelled(true);
        }

    }
}
