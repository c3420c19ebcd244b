/*
 * Starts the bank plug-in. onEnable fills in config.yml and lang.yml, points PlayerFile and
 * LevelFile at the data folder, and copies their saved numbers into the static maps
 * BankAccountGUI.bank and LevelGUI.level. It then fetches the economy and registers the listeners.
 * Those maps hold the live values during play. savePlayerFile and saveLevelFile copy them back
 * only into the loaded configurations, and the file classes' save() writes them to disk.
 */
package me.ag4.bank;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.ag4.bank.commands.Deposit;
import me.ag4.bank.commands.Withdraw;
import me.ag4.bank.events.OnDeath;
import me.ag4.bank.events.OnJoin;
import me.ag4.bank.files.Lang;
import me.ag4.bank.gui.BankAccountGUI;
import me.ag4.bank.gui.BankGUI;
import me.ag4.bank.gui.DepositGUI;
import me.ag4.bank.gui.LevelGUI;
import me.ag4.bank.gui.WithdrawGUI;
import me.ag4.bank.manager.LevelFile;
import me.ag4.bank.manager.PlayerFile;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: it writes its files, loads the saved bank money and levels, takes the
 * economy and registers the menus, listeners and /bank.
 */
public class Main extends JavaPlugin {

    /**
     * The personal money, provided through the server's services manager by Vault's economy.
     */
    public static Economy econ;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when the data folder lacks one, so an owner's edits
        // stay.
        saveDefaultConfig();
        loadLang();

        // setup must come first, because get() returns null until it has run and readInto would
        // fail on it.
        PlayerFile.setup(getDataFolder());
        LevelFile.setup(getDataFolder());
        // Names in the file overwrite map entries, so a player saved as "Al: 250" starts with bank
        // money 250.
        readInto(PlayerFile.get(), BankAccountGUI.bank);
        readInto(LevelFile.get(), LevelGUI.level);

        // Gives the registered provider, or null when no economy plug-in has registered one.
        econ = getServer().getServicesManager().load(Economy.class);

        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new BankGUI(), this);
        pm.registerEvents(new BankAccountGUI(), this);
        pm.registerEvents(new DepositGUI(), this);
        pm.registerEvents(new WithdrawGUI(), this);
        pm.registerEvents(new LevelGUI(), this);
        pm.registerEvents(new Deposit(), this);
        pm.registerEvents(new Withdraw(), this);
        pm.registerEvents(new OnDeath(), this);
        pm.registerEvents(new OnJoin(), this);
    }

    /**
     * /bank opens the Bank menu of the player who typed it.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders get nothing, and returning true keeps Bukkit from
        // printing the command's usage.
        if (sender instanceof Player) BankGUI.openGUI((Player) sender);
        return true;
    }

    /**
     * lang.yml gets every message it lacks, with its built-in text; a text the owner changed stays.
     */
    private void loadLang() {
        File file = new File(getDataFolder(), "lang.yml");
        YamlConfiguration lang = YamlConfiguration.loadConfiguration(file);
        for (Lang item : Lang.values()) {
            if (!lang.contains(item.getPath())) lang.set(item.getPath(), item.getDefault());
        }
        try {
            // Saving on every start writes the filled-in keys back, so the owner can see and edit
            // each message.
            lang.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Lang.setFile(lang);
    }

    private static void readInto(FileConfiguration file, HashMap<String, Integer> map) {
        // A value that is not a number loads as 0.
        for (String name : file.getKeys(false)) map.put(name, file.getInt(name));
    }

    private static void writeFrom(HashMap<String, Integer> map, FileConfiguration file) {
        // Only sets keys, so a name removed from the map stays in the file.
        for (Map.Entry<String, Integer> entry : map.entrySet()) file.set(entry.getKey(), entry.getValue());
    }

    public static String C(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static String clearColor(String text) {
        // Codes are translated before stripping, so "&8Vault" comes out as "Vault".
        return ChatColor.stripColor(C(text));
    }

    public static void savePlayerFile() {
        writeFrom(BankAccountGUI.bank, PlayerFile.get());
    }

    public static void saveLevelFile() {
        writeFrom(LevelGUI.level, LevelFile.get());
    }
}
