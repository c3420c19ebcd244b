/*
 * Maps each chat and menu message to a key in a YAML language file, paired with a built-in
 * fallback text. setFile must run with the loaded configuration before any constant's toString or
 * removeColor is called, because both read the one static LANG shared by every constant. Until
 * then LANG is null and those calls throw NullPointerException. Placeholders such as {amount} are
 * left in the text, and callers swap in the value with String.replace.
 */
package me.ag4.bank.files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;

public enum Lang {
    //Main Chat Lang for the plugin
    Chat_Prefix("Chat_Prefix", "&d&lBANK > "),
    Chat_Cancel("Chat_Cancel", "&cPlease Type Amount or type &b## &cto cancel"),
    /**
     * The dollar sign is literal text before the placeholder, so with an amount of 50,
     * "&6${amount}" becomes "&6$50" before colors are translated.
     */
    Chat_Only_have("Chat_Only_have", "&cYou only have &6${amount}"),

    //Success and Error Msg for Deposit
    Chat_Deposit_Type("Chat_Deposit_Type", "&fType the amount you want to &a&ndeposit"),
    Chat_Deposit_Cancel("Chat_Deposit_Cancel", "&cDeposit canceled"),
    Chat_Deposit_Success("Chat_Deposit_Success", "&6${amount} &ahas been deposited successfully"),
    Chat_Deposit_Zero("Chat_Deposit_Zero", "&cYou cannot deposit &6$0"),
    Chat_Deposit_Space("Chat_Deposit_Space","&cYou only have &6${amount} &cspace"),

    //Success and Error Msg for  Withdraw
    Chat_Withdraw_Type("Chat_Withdraw_Type", "&fType the amount you want to &a&nwithdraw"),
    Chat_Withdraw_Cancel("Chat_Withdraw_Cancel", "&cDraw canceled"),
    Chat_Withdraw_Success("Chat_Withdraw_Success", "&6${amount} &ahas been withdrawn successfully"),
    Chat_Withdraw_Zero("Chat_Withdraw_Zero", "&cYou cannot withdraw &6$0"),

    //msg for player death
    Chat_Lost("Chat_Lost", "&cYou lost &6${amount} &cof your personal money"),
    Chat_Get("Chat_Get", "&aYou got &6${amount}"),
    //Successfully buy for mainly Upgrade
    Chat_Buy_Level_2("Upgrade_Buy_2", "&aLevel-2 Purchased successfully"),
    Chat_Buy_Level_3("Upgrade_Buy_3", "&aLevel-3 Purchased successfully"),
    Chat_Buy_Level_4("Upgrade_Buy_4", "&aLevel-4 Purchased successfully"),

    //Main Lang for the plugin
    Bank("Bank", "&8Bank"),
    Bank_Account("Bank_Account", "&aBank Account"),
    Bank_Account_Des("Bank_Account_Des", "&7This bank account protect your money"),
    Bank_Account_Click("Bank_Account_Click", "&eClick to open account"),
    Bank_Account_Withdraw_Des("Bank_Account_Withdraw_Des", "&7Withdraw your bank money to personal account"),
    Bank_Account_Deposit_Des("Bank_Account_Deposit_Des", "&7Deposit your personal money to bank account"),
    Bank_Account_Withdraw_Click("Bank_Account_Withdraw_Click", "&eClick to open withdraw"),
    Bank_Account_Deposit_Click("Bank_Account_Deposit_Click", "&eClick to open deposit"),
    Bank_Account_Upgrade_Click("Bank_Account_Upgrade_Click", "&eClick to open upgrade"),
    Bank_Account_Buy("Bank_Account_Buy", "&c( You can't buy anything )"),

    Personal_Account("Personal_Account", "&aPersonal Account"),
    Personal_Account_Des("Personal_Account_Des", "&7This personal account is not safety"),
    Personal_Account_Buy("Personal_Account_Buy", "&a( You can buy anything )"),

    Bank_Deposit("Bank_Deposit", "&8Bank Deposit"),
    Deposit("Deposit", "&2Deposit"),
    Deposit_All("Deposit_All", "&aYour all money"),
    Deposit_Half("Deposit_Half", "&aHalf of your money"),
    Deposit_Specific("Deposit_Specific", "&aSpecific amount"),
    Deposit_Des("Deposit_Des", "&7Bank deposit"),
    Deposit_Click("Deposit_Click", "&eClick to deposit"),
    Deposit_Amount("Deposit_Amount", "&5Amount to deposit: &6${amount}"),

    Bank_Upgrade("Bank_Upgrade", "&8Bank Upgrade"),
    Upgrade("Upgrade", "&aUpgrade"),
    Upgrade_Open("Upgrade_Open", "&aOpen"),
    Upgrade_Locked("Upgrade_Locked", "&cLocked"),
    Upgrade_Des("Upgrade_Des", "&7upgrade to deposit more money"),
    /**
     * Unlike the money lines, this has no dollar sign because the value is a level number.
     */
    Upgrade_Level("Upgrade_Level", "&5Level: &6{amount}"),
    Upgrade_Max("Upgrade_Max", "&5Max: &6${amount}"),
    Upgrade_Cost("Upgrade_Cost", "&5Cost &6${amount}"),
    Upgrade_Click("Upgrade_Click", "&eClick to buy"),

    Bank_Withdraw("Bank_Withdraw", "&8Bank Withdraw"),
    Withdraw("Withdraw", "&cWithdraw"),
    Withdraw_All("Withdraw_All", "&aYour all money"),
    Withdraw_Half("Withdraw_Half", "&aHalf of your money"),
    Withdraw_Specific("Withdraw_Specific", "&aSpecific amount"),
    Withdraw_Des("Withdraw_Des", "&7Bank withdraw"),
    Withdraw_Click("Withdraw_Click", "&eClick to withdraw"),
    Withdraw_Amount("Withdraw_Amount", "&5Amount to withdraw: &6${amount}"),

    Info("Info", "&aInfo"),
    Info_Des("Info_Des", "&7Keep your money safe in the bank!"),
    /**
     * Looked up under the key "Money", so the language file entry is not named Info_Money.
     */
    Info_Money("Money", "&5Money: &6${amount}"),
    Info_Money_Limit("Money_Limit", "&5Money limit: &6${amount}"),
    Bank_Money("Bank_Money", "&5Bank Money: &6${amount}"),
    Personal_Money("Personal_Money", "&5Personal Money: &6${amount}"),

    Back("Back", "&aBack"),
    Close("Close", "&cClose");


    /**
     * Both fields are set once by the constructor and never changed.
     */
    private String path;//Key path
    private String def;//Value ( msg )
    /**
     * Static so that a single loaded file serves every constant; replacing it changes what all of
     * them return on their next call.
     */
    private static YamlConfiguration LANG;//setting the file from lang files

    Lang(String path, String def){
        this.path = path;
        this.def = def;
    }

    /**
     * Nothing is cached, so a new configuration takes effect immediately.
     */
    public static void setFile(YamlConfiguration config){
        LANG = config;
    }


    @Override
    public String toString(){//get the translated msg with color to use in bukkit
        // If the file has no entry for the key, getString returns def; for example,
        // Chat_Deposit_Zero then yields "§cYou cannot deposit §6$0" after '&' codes become
        // section-sign codes.
        return ChatColor.translateAlternateColorCodes('&', LANG.getString(path, def));
    }

    public String removeColor(){//get the msg without translating color codes
        // Same lookup and fallback as toString, but '&' codes are returned unchanged.
        return LANG.getString(path, def);
    }

    /**
     * Reads nothing from the file, so it returns the built-in text even when the file overrides
     * it.
     */
    public String getDefault(){//get default msg to use
        return def;
    }

    public String getPath(){//get key
        return path;
    }
}
