// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event {
  private final ItemFrame clicked;
  public PlayerInteractEntityEvent(Player player, ItemFrame clicked) { super(player); this.clicked = clicked; }
  public ItemFrame getRightClicked() { return clicked; }
}
