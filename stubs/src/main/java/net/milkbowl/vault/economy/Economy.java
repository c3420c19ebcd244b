// Stand-in for Vault 1.7's net.milkbowl.vault.economy.Economy: the players' personal money, which an
// economy plug-in provides through the server's services manager.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * Vault's interface declares many more methods.
 */
public interface Economy {
    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
