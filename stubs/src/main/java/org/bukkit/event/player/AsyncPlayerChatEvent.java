// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {
  private final String message;
  public AsyncPlayerChatEvent(Player player, String message) { super(player); this.message = message; }
  public String getMessage() { return message; }
}
