// Bukkit API stand-in.
package org.bukkit;

public enum Rotation {
  COUNTER_CLOCKWISE
}
