// Bukkit API stand-in.
package org.bukkit;

public class World {
  private final String name;
  public World(String name) { this.name = name; }
  public String getName() { return name; }
  /**
   * Only prints, where Bukkit spawns an Item.
   */
  public void dropItem(Location location, org.bukkit.inventory.ItemStack item) { System.out.println(item.getAmount() + " " + item.getData() + " dropped"); }
}
