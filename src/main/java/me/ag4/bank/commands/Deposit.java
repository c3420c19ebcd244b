package me.ag4.bank.commands;

import com.cryptomorin.xseries.XSound;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;
import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.DepositGUI;
import me.ag4.bank.gui.LevelGUI;
import me.ag4.bank.manager.PlayerFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Listener that turns the next chat message of a player in BankAccountGUI.deposit into a deposit
 * amount, and blocks commands until they finish or cancel.
 */
public class Deposit implements Listener {
    public static Main plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onMsg(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();

        //loading chat prefix from lang
        String prefix = Lang.Chat_Prefix.toString();

        //checking if player is type msg before trying to type commands
        if (BankAccountGUI.deposit.contains(p.getName())){
            // Any command typed while waiting for an amount is cancelled and the player is
            // reminded to type a number or ## instead.
            p.sendMessage(prefix + Lang.Chat_Cancel);
            e.setCancelled(true);
        }

    }


    /**
     * Runs on every chat message, so the level and bank lookups below happen before the
     * deposit-list check and unbox from the maps for every chatting player.
     */
    @EventHandler
    public void onMsg(PlayerChatEvent e){
        Player p = e.getPlayer();
        String msg = e.getMessage();

        //loading chat prefix from lang
        String prefix = Lang.Chat_Prefix.toString();
        //deposit a value to the bank
        //loading current level of the player
        int playerLevel = LevelGUI.level.get(p.getName());
        //loading current bank value of the player
        int bank = BankAccountGUI.bank.get(p.getName());
        //Getting the maximum amounts for each level
        int maxLevel1 =  plugin.getConfig().getInt("max-Level1");
        // Each level's cap comes from config; a missing key reads as 0, which leaves no room to
        // deposit at that level.
        int maxLevel2 =  plugin.getConfig().getInt("max-Level2");
        int maxLevel3 =  plugin.getConfig().getInt("max-Level3");
        int maxLevel4 =  plugin.getConfig().getInt("max-Level4");

        // Only players who asked to deposit are handled; everyone else's chat passes through
        // untouched.
        if (BankAccountGUI.deposit.contains(p.getName())){//checks if player is in deposit list
            //checking is the message is a ## ( cancel )
            if (!msg.equals("##")){
                // Input that is not a whole number within int range, such as "1.5" or
                // "3000000000", falls to the catch and re-prompts without leaving the deposit
                // list.
                try{
                    //checking if its int else print error
                    int money = Integer.parseInt(msg);

                    // Negative or zero input also passes this balance check and is rejected later
                    // by the money >= 1 test.
                    if (Main.econ.getBalance(p) >= money){//verify if p have that amount in their personal money
                        //resulting personal payment and comparing the value to the limit
                        long result = (long) bank + money;
                        // Room left before the cap, shown when the deposit would exceed it; for
                        // example cap 1000 with 800 banked gives 200.
                        int resultSpace1 = maxLevel1 - bank;
                        int resultSpace2 = maxLevel2 - bank;
                        int resultSpace3 = maxLevel3 - bank;
                        int resultSpace4 = maxLevel4 - bank;

                        String success = Lang.Chat_Deposit_Success.toString().replace("{amount}", money + "");
                        //depositing
                        if (playerLevel == 1){//checks if p level 1
                            // Compared as a long because bank + money could pass Integer.MAX_VALUE
                            // and wrap negative, which would slip under the cap.
                            if (maxLevel1 >= result){//verify if p won't get above their space limit
                                if (money >= 1){//check if they deposit more than zero
                                    // Bank map is updated before the economy withdraw; the
                                    // withdraw result is not checked, so a failed withdraw would
                                    // still credit the bank.
                                    p.sendMessage(prefix + success);
                                    //take the p inputted value and store it in their bank
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    //remove names from the array list
                                    BankAccountGUI.deposit.remove(p.getName());
                                    //open up the gui
                                    DepositGUI.openGUI(p);
                                    //saving the data
                                    Main.savePlayerFile();
                                    // Saved and reloaded after every deposit so the player file on
                                    // disk matches the in-memory maps.
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                }else p.sendMessage(Lang.Chat_Deposit_Zero.toString());
                            }else p.sendMessage(prefix + Lang.Chat_Deposit_Space.toString().replace("{amount}", resultSpace1 + ""));
                        }else if (playerLevel == 2){//checks if p level 2
                            // Same flow as level 1, checked against the level-2 cap.
                            if (maxLevel2 >= result){//verify if p won't get above their space limit
                                if (money >= 1){//check if they deposit more than zero
                                    p.sendMessage(prefix + success);
                                    //take the p inputted value and store it in their bank
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    //remove names from the array list
                                    BankAccountGUI.deposit.remove(p.getName());
                                    //open up the gui
                                    DepositGUI.openGUI(p);
                                    //saving the data
                                    Main.savePlayerFile();
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                }else p.sendMessage(Lang.Chat_Deposit_Zero.toString());
                            }else p.sendMessage(prefix + Lang.Chat_Deposit_Space.toString().replace("{amount}", resultSpace2 + ""));
                        }else if (playerLevel == 3) {//checks if p level 3
                            // Same flow as level 1, checked against the level-3 cap.
                            if (maxLevel3 >= result){//verify if p won't get above their space limit
                                if (money >= 1){//check if they deposit more than zero
                                    p.sendMessage(prefix + success);
                                    //take the p inputted value and store it in their bank
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    //remove names from the array list
                                    BankAccountGUI.deposit.remove(p.getName());
                                    //open up the gui
                                    DepositGUI.openGUI(p);
                                    //saving the data
                                    Main.savePlayerFile();
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                }else p.sendMessage(Lang.Chat_Deposit_Zero.toString());
                            }else p.sendMessage(prefix + Lang.Chat_Deposit_Space.toString().replace("{amount}", resultSpace3 + ""));
                        }else if (playerLevel == 4) {//checks if p level 4
                            // Same flow as level 1, checked against the level-4 cap; a level
                            // outside 1 to 4 deposits nothing and gives no message.
                            if (maxLevel4 >= result){//verify if p won't get above their space limit
                                if (money >= 1){//check if they deposit more than zero
                                    p.sendMessage(prefix + success);
                                    //take the p inputted value and store it in their bank
                                    BankAccountGUI.bank.put(p.getName(), bank + money);
                                    Main.econ.withdrawPlayer(p, money);
                                    p.playSound(p.getLocation(), XSound.ENTITY_PLAYER_LEVELUP.parseSound(), 1.5f, 1.5f);
                                    //remove names from the array list
                                    BankAccountGUI.deposit.remove(p.getName());
                                    //open up the gui
                                    DepositGUI.openGUI(p);
                                    //saving the data
                                    Main.savePlayerFile();
                                    PlayerFile.save();
                                    PlayerFile.reload();
                                }else p.sendMessage(Lang.Chat_Deposit_Zero.toString());
                            }else p.sendMessage(prefix + Lang.Chat_Deposit_Space.toString().replace("{amount}", resultSpace4 + ""));
                        }
                    }else p.sendMessage(prefix + Lang.Chat_Only_have.toString().replace("{amount}", (int) Main.econ.getBalance(p) + ""));
                }catch (NumberFormatException nfe){
                    // The player stays in the deposit list, so they can retry with a valid number
                    // or type ## to leave.
                    p.sendMessage(prefix + Lang.Chat_Cancel);
                }
            }else {//if player type ##
                //remove player name
                BankAccountGUI.deposit.remove(p.getName());
                //open up gui
                DepositGUI.openGUI(p);
                //show cancel msg
                p.sendMessage(prefix + Lang.Chat_Deposit_Cancel);
            }
            //cancel msg
            e.setCancelled(true);
        }
    }
}
