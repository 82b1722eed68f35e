// Bukkit API stand-in.
package org.bukkit;

public enum Material {
  AIR, STONE, WOOL, DIAMOND, STICK;

  public static Material getMaterial(String name) {
    for (Material m : values()) if (m.name().equals(name)) return m;
    return null;
  }
}
