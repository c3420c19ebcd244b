// Stand-in for the economy plug-in that, with Vault, keeps the players' personal money on a server: the
// balances by player name, in memory only.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public void setBalance(String player, double amount) {
        balances.put(player, amount);
    }

    public double getBalance(String player) {
        return balances.getOrDefault(player, 0.0);
    }

    public double getBalance(OfflinePlayer player) {
        return getBalance(player.getName());
    }

    /** Refused, with nothing taken, for a negative amount or one above the balance. */
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount < 0) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot withdraw negative funds");
        if (amount > balance) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
        setBalance(player.getName(), balance - amount);
        return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
    }

    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount < 0) return new EconomyResponse(0, balance, ResponseType.FAILURE, "Cannot deposit negative funds");
        setBalance(player.getName(), balance + amount);
        return new EconomyResponse(amount, balance + amount, ResponseType.SUCCESS, null);
    }
}
