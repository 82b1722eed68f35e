// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
  private final Material type;
  private final int amount;
  private final short data;
  private ItemMeta meta;
  public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
  public ItemStack(Material type, int amount, short data) { this.type = type; this.amount = amount; this.data = data; }
  public Material getType() { return type; }
  public int getAmount() { return amount; }
  public MaterialData getData() { return new MaterialData(type, (byte) data); }
  public boolean hasItemMeta() { return meta != null; }
  /**
   * Returns the stored meta itself; Bukkit hands out a copy.
   */
  public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }
  public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}
