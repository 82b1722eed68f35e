/*
 * Drives the plug-in through Server.act by feeding it players' action lines and checking what gets
 * printed. Each test builds its Server on its first told call over a temporary folder, and setting
 * the field to null makes the next call load the plug-in again from the config saved in that
 * folder.
 */
package me.Solravik.DisplayShop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DisplayShopTest {
  /**
   * Makes op an operator, prices a held diamond at 2.5, then clicks block 1 2 3 while holding
   * inventory slot 1.
   */
  static final String SHOP = "op op\nop give DIAMOND\nop /setprice 2.5\nop /shopwand\nop hold 1\nop click 1 2 3\n";
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Server server;

  void told(String lines, String text) throws Exception {
    System.setOut(new PrintStream(out));
    // Under the German locale the plug-in's amounts are expected as 7,5 and 2,5, while the harness
    // prints balances through Double as 2.5.
    Locale.setDefault(Locale.GERMANY);
    if (server == null) server = new Server(folder.getRoot());
    out.reset();
    for (String line : lines.split("\n")) server.act(line);
    assertTrue(out.toString().contains(text));
  }

  @Test public void setAndRemovePrice() throws Exception {
    told("bob give DIAMOND\nbob /setprice 2", "Only ops");
    told("op op\nop give DIAMOND\nop /setprice 2.3456\nop /setprice", "to 2.35\n[op] §ePlease use");
    told("op /removeprice", "Removed");
    assertFalse(server.plugin.getConfig().contains("prices.DIAMOND(0)"));
  }

  @Test public void wandSetsAndRemovesShops() throws Exception {
    told("bob /shopwand", "can't use that");
    told(SHOP + "op break 1 2 3\nop click 1 2 3", "at 1_2_3\nop may not break that\n[op] §3Shop removed");
  }

  @Test public void buy() throws Exception {
    // Three diamonds at 2.5 cost 7.5, which leaves 10 - 7.5 = 2.5.
    told(SHOP + "bob money 10\nbob frame 1 2 3 DIAMOND\nbob 3\nbob inv\nbob money", "for 7,5\n3 DIAMOND(0)\nbob has 2.5");
    told("bob frame 1 2 3 DIAMOND\nbob 3\nbob money", "enough money for that!\nbob has 2.5");
    // Bob already holds 3, so the inventory has room for 2301 and the other 3 drop.
    told("bob money 6000\nbob frame 1 2 3 DIAMOND\nbob 2304", "3 DIAMOND(0) dropped");
    told("bob frame 1 2 3 DIAMOND\nbob 2305", "can't fit");
    told("bob frame 1 2 3 STONE", "cannot be bought");
  }

  @Test public void restartKeepsPricesAndShops() throws Exception {
    told(SHOP, "");
    server.plugin.onDisable();
    server = null;
    told("bob frame 1 2 3 DIAMOND", "(2,5 each)");
  }
}
