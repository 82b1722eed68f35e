// Vault economy stand-in: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

public class Economy {
  private final Map<String, Double> balances = new HashMap<>();
  public double getBalance(String player) { return balances.containsKey(player) ? balances.get(player) : 0; }
  /**
   * Vault's depositPlayer returns an EconomyResponse; this returns nothing.
   */
  public void depositPlayer(String player, double amount) { balances.put(player, getBalance(player) + amount); }

  public EconomyResponse withdrawPlayer(String player, double amount) {
    boolean success = getBalance(player) >= amount;
    if (success) depositPlayer(player, -amount);
    return new EconomyResponse(success);
  }
}
