// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerInventory extends ArrayList<ItemStack> {
  public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
    HashMap<Integer, ItemStack> left = new HashMap<>();
    for (int i = 0; i < items.length; i++) {
      ItemStack item = items[i];
      short data = item.getData().getData();
      // Caps all amounts' sum at 2304, ignoring Bukkit's slots.
      int room = 2304 - stream().mapToInt(ItemStack::getAmount).sum(), over = item.getAmount() - room;
      if (over > 0) left.put(i, new ItemStack(item.getType(), over, data));
      if (room > 0) add(over > 0 ? new ItemStack(item.getType(), room, data) : item);
    }
    return left;
  }
}
