// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;

public class PlayerInventory extends ArrayList<ItemStack> {
  public void addItem(ItemStack... items) {
    addAll(Arrays.asList(items));
  }
}
