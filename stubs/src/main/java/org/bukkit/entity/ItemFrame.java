// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Rotation;
import org.bukkit.inventory.ItemStack;

public class ItemFrame {
  private final ItemStack item;
  public ItemFrame(ItemStack item) { this.item = item; }
  public ItemStack getItem() { return item; }
  /**
   * Does nothing; Bukkit turns the frame.
   */
  public void setRotation(Rotation rotation) {}
}
