// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
  YELLOW('e'), RED('c');
  private final char code;
  ChatColor(char code) { this.code = code; }
  public String toString() { return "§" + code; }
}
