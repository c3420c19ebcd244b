/*
 * Builds the display items for the bank menus. Each static method creates a stack from an
 * XMaterial, sets a display name and usually lore lines from Lang, and replaces the {amount}
 * placeholder with a number such as a balance, level, limit or cost. Some values come from
 * arguments. Others are read straight from BankAccountGUI.bank, LevelGUI.level or the Main.econ
 * balance at build time, so an item reflects the state at the moment its menu was opened. Empty
 * strings in the lore act as blank spacer lines.
 */
package me.ag4.bank.gui;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Objects;

import me.ag4.bank.Main;
import me.ag4.bank.files.Lang;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items
{
    /**
     * Bank-account item for BankGUI: it shows the player's bank money from BankAccountGUI.bank.
     * toString is called on the looked-up value, so a player without an entry makes building the
     * item throw.
     */
    public static ItemStack BankAccount(Player p)
    {
        // requireNonNull throws NullPointerException when XMaterial cannot produce an item on the
        // running server version, rather than handing null to the ItemStack constructor; every
        // builder below does the same.
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        // The assert runs only with assertions enabled (-ea); otherwise a null meta would fail at
        // the setDisplayName call below.
        assert meta != null;
        meta.setDisplayName(Lang.Bank_Account.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Bank_Account_Des.toString());
        lore.add("");
        lore.add(Lang.Bank_Account_Buy.toString());
        lore.add("");
        lore.add(Lang.Bank_Money.toString().replace("{amount}", BankAccountGUI.bank.get(p.getName()).toString()));
        lore.add("");
        lore.add(Lang.Bank_Account_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    public static ItemStack PersonalAccount(Player p)
    {

        // The balance is cast to int, so fractional money is dropped: 12.75 shows as 12.
        int balance = (int) Main.econ.getBalance(p);

        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Personal_Account.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Personal_Account_Des.toString());
        lore.add("");
        lore.add(Lang.Personal_Account_Buy.toString());
        lore.add("");
        lore.add(Lang.Personal_Money.toString().replace("{amount}", balance + ""));
        lore.add("");
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Upgrade item for BankAccountGUI slot 13: it shows this player's level from LevelGUI.level
     * via toString, so that entry must be present.
     */
    public static ItemStack Upgrade(Player p)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.EXPERIENCE_BOTTLE.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Upgrade.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Upgrade_Des.toString());
        lore.add("");
        lore.add(Lang.Upgrade_Level.toString().replace("{amount}", LevelGUI.level.get(p.getName()).toString()));
        lore.add("");
        lore.add(Lang.Upgrade_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Withdraw entry item for BankAccountGUI slot 15: just a name, a description and click text,
     * with no amounts.
     */
    public static ItemStack WithdrawMoney(Player p)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Withdraw.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Withdraw_Des.toString());
        lore.add("");
        lore.add(Lang.Withdraw_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Deposit entry item for BankAccountGUI slot 11, with the same layout as WithdrawMoney but
     * with ender-chest material and deposit texts.
     */
    public static ItemStack DepositMoney(Player p)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Deposit.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Deposit_Des.toString());
        lore.add("");
        lore.add(Lang.Deposit_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Info item for BankAccountGUI slot 32: money and limit are both passed in by the caller and
     * shown in that order, money first, then the limit.
     */
    public static ItemStack Info(Player p, int limit, int money)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.REDSTONE_TORCH.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Info.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Info_Des.toString());
        lore.add("");
        lore.add(Lang.Info_Money.toString().replace("{amount}", money + ""));
        lore.add(Lang.Info_Money_Limit.toString().replace("{amount}", limit + ""));
        lore.add("");
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Same lore layout as Open (level, max, blank, cost, blank, click text), differing only in
     * material and display name; all three numbers are supplied by the caller.
     */
    public static ItemStack Locked(Player p, int level, int max, int cost)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Upgrade_Locked.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Upgrade_Level.toString().replace("{amount}", level + ""));
        lore.add(Lang.Upgrade_Max.toString().replace("{amount}", max + ""));
        lore.add("");
        lore.add(Lang.Upgrade_Cost.toString().replace("{amount}", cost + ""));
        lore.add("");
        lore.add(Lang.Upgrade_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Chest counterpart of Locked, with the same lore built from the caller's level, max and cost.
     */
    public static ItemStack Open(Player p, int level, int max, int cost)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Upgrade_Open.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Upgrade_Level.toString().replace("{amount}", level + ""));
        lore.add(Lang.Upgrade_Max.toString().replace("{amount}", max + ""));
        lore.add("");
        lore.add(Lang.Upgrade_Cost.toString().replace("{amount}", cost + ""));
        lore.add("");
        lore.add(Lang.Upgrade_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;

    }

    /**
     * The personal-money line prints the raw double from getBalance (for example 700.5), while the
     * deposit line prints the int passed in (700), so the two can differ.
     */
    public static ItemStack AllDepositMoney(Player p, int deposit)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Deposit_All.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Deposit_Des.toString());
        lore.add("");
        lore.add(Lang.Personal_Money.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
        lore.add(Lang.Deposit_Amount.toString().replace("{amount}", deposit + ""));
        lore.add("");
        lore.add(Lang.Deposit_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;

    }

    /**
     * Identical to AllDepositMoney apart from the display name; DepositGUI passes the balance
     * truncated and then halved, for example 350 for 700.5.
     */
    public static ItemStack HalfDepositMoney(Player p, int deposit)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.ENDER_CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Deposit_Half.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Deposit_Des.toString());
        lore.add("");
        lore.add(Lang.Personal_Money.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
        lore.add(Lang.Deposit_Amount.toString().replace("{amount}", deposit + ""));
        lore.add("");
        lore.add(Lang.Deposit_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;

    }

    /**
     * Custom-deposit item: it shows only the current personal balance, with no amount line.
     */
    public static ItemStack CustomDepositMoney(Player p)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.OAK_SIGN.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Deposit_Specific.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Deposit_Des.toString());
        lore.add("");
        lore.add(Lang.Personal_Money.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
        lore.add("");
        lore.add(Lang.Deposit_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;

    }

    /**
     * Withdraw-all item: the personal balance is read from Main.econ, and the amount to withdraw
     * comes from the caller.
     */
    public static ItemStack AllWithdrawMoney(Player p, int withdraw)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Withdraw_All.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Withdraw_Des.toString());
        lore.add("");
        lore.add(Lang.Personal_Money.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
        lore.add(Lang.Withdraw_Amount.toString().replace("{amount}", withdraw + ""));
        lore.add("");
        lore.add(Lang.Withdraw_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;

    }

    /**
     * Same as AllWithdrawMoney except for the display name; the halved figure is computed by the
     * caller.
     */
    public static ItemStack HalfWithdrawMoney(Player p, int withdraw)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.CHEST.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Withdraw_Half.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Withdraw_Des.toString());
        lore.add("");
        lore.add(Lang.Personal_Money.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
        lore.add(Lang.Withdraw_Amount.toString().replace("{amount}", withdraw + ""));
        lore.add("");
        lore.add(Lang.Withdraw_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;

    }

    /**
     * Custom-withdraw item: sign material and only the current personal balance, with no amount
     * line.
     */
    public static ItemStack CustomWithdrawMoney(Player p)
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.OAK_SIGN.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Withdraw_Specific.toString());
        ArrayList<String> lore = new ArrayList<>();
        lore.add(Lang.Withdraw_Des.toString());
        lore.add("");
        lore.add(Lang.Personal_Money.toString().replace("{amount}", Main.econ.getBalance(p) + ""));
        lore.add("");
        lore.add(Lang.Withdraw_Click.toString());
        meta.setLore(lore);
        item.setItemMeta(meta);

        return item;

    }

    /**
     * Close button with a display name only and no lore; BankGUI closes the inventory when its
     * slot 31 is clicked.
     */
    public static ItemStack Quit()
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.BARRIER.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Close.toString());
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Back arrow with a name only; BankAccountGUI and DepositGUI place it in slot 31 and open the
     * previous menu when it is clicked.
     */
    public static ItemStack Back()
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.ARROW.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(Lang.Back.toString());
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Filler pane that every openGUI writes into all slots before placing the real items; its
     * display name is a single space.
     */
    public static ItemStack Void()
    {
        ItemStack item = new ItemStack(Objects.requireNonNull(XMaterial.BLACK_STAINED_GLASS_PANE.parseItem()));
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(" ");
        item.setItemMeta(meta);

        return item;
    }
}
