// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
  private final String name;
  private final World world;
  private final PlayerInventory inventory = new PlayerInventory();
  public boolean op;
  public int held;
  public Block target;
  public Player(String name, World world) { this.name = name; this.world = world; }
  public String getName() { return name; }
  public World getWorld() { return world; }
  public Location getLocation() { return new Location(0, 0, 0); }
  /**
   * Grants any permission to ops and none to others, while Bukkit checks each permission's own
   * setting.
   */
  public boolean hasPermission(String permission) { return op; }
  public ItemStack getItemInHand() { return held < inventory.size() ? inventory.get(held) : new ItemStack(Material.AIR, 0); }
  public PlayerInventory getInventory() { return inventory; }
  public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) { return target; }
  public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
