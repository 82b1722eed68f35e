// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
  private final World world;
  private final Location location;
  public Block(World world, int x, int y, int z) { this.world = world; location = new Location(x, y, z); }
  public Location getLocation() { return location; }
  public World getWorld() { return world; }
}
