/*
 * Drives the shop. Left-clicking a block with the shop wand registers or unregisters it under
 * shops.<world>.<x_y_z>. Right-clicking an item frame whose targeted block is registered offers
 * its item at the configured price, and the player's next chat message is read as the quantity to
 * buy. The three maps, keyed by player name, carry the offered item's material name, data byte and
 * data string from the frame click to the chat handler. Payment goes through the plugin's Vault
 * economy, the bought stack is handed over on the main server thread, and breaking blocks while
 * holding the wand is blocked for permitted players.
 */
package me.Solravik.DisplayShop;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Rotation;
import org.bukkit.block.Block;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {

  private DisplayShop plugin;
  /**
   * Material name of the item each player was last offered; its presence marks a pending purchase
   * for onChat.
   */
  public HashMap<String, String> PlayerBuying = new HashMap<String, String>();
  public HashMap<String, Byte> PlayerBuyingMeta = new HashMap<String, Byte>();
  public HashMap<String, String> PlayerBuyingData = new HashMap<String, String>();
  public PlayerListener(DisplayShop c){
	  this.plugin = c;
  }
  
  
  public void getPrice(ItemStack itemStack){
  }

  /**
   * This handler and onChat are both synchronized on the listener, so the map writes made here do
   * not interleave with the asynchronous chat thread reading them.
   */
  @SuppressWarnings("deprecation")
@EventHandler (priority = EventPriority.NORMAL)
  public synchronized void onInteractEntity(PlayerInteractEntityEvent event){
	  if (event.getRightClicked() instanceof ItemFrame){
		  ItemFrame itemframe = (ItemFrame) event.getRightClicked();
		  // The shop lookup uses the block the player's line of sight hits within 5 blocks, not
		  // the frame's own position.
		  Block attached = event.getPlayer().getTargetBlock(null, 5);
		  int xBlock = (int) attached.getLocation().getX();
		  int yBlock = (int) attached.getLocation().getY();
		  int zBlock = (int) attached.getLocation().getZ();
		  String location = String.valueOf(xBlock) + "_" + String.valueOf(yBlock) + "_" + String.valueOf(zBlock);
		 if (plugin.getConfig().contains("shops." + attached.getWorld().getName() + "." + location)){
		  // The stored value must be the same x_y_z string, and an empty frame offers nothing.
		  if (plugin.getConfig().get("shops." + attached.getWorld().getName() + "." + location).equals(location) && itemframe.getItem().getType() != Material.AIR){
		  Material item = itemframe.getItem().getType();
                  Player player = event.getPlayer();
                  if (item != null){
                	  String data = itemframe.getItem().getData().toString();
                	  String lowerName = item.name().toLowerCase();
                	  // Lower-cases the enum name and turns underscores into spaces, e.g.
                	  // DIAMOND_SWORD becomes diamond sword.
                	  String newName = lowerName.substring(0,1) + lowerName.substring(1).replace("_", " ");
				if(plugin.getConfig().contains("prices." + data)){				
				DecimalFormat df = new DecimalFormat("#.##");
				double price =  plugin.getConfig().getDouble("prices." + data);
				if(plugin.getConfig().get("prices." + data) != null) {
				player.sendMessage("§m                                                 ");
				player.sendMessage("§3Buy some §b" + newName + "§3? (" + df.format(price) + " each)");
				player.sendMessage("§bType the amount you would like to buy");
				PlayerBuying.put(player.getName(), item.name());
				PlayerBuyingMeta.put(player.getName(), itemframe.getItem().getData().getData());
				PlayerBuyingData.put(player.getName(), itemframe.getItem().getData().toString());
				player.sendMessage("§m                                                 ");
				} else
				player.sendMessage("§3This item cannot be bought");
				} else
				player.sendMessage("§3This item cannot be bought");
                       
                  }
                  }
		// Sets this fixed rotation on every right-click of a frame at a registered shop, whether
		// or not the item has a price.
		itemframe.setRotation(Rotation.COUNTER_CLOCKWISE);
		}
	  }
  }
  @EventHandler (priority = EventPriority.NORMAL)
  public void onInteract(PlayerInteractEvent event){
	  Player P = event.getPlayer();
	  Material inHand = P.getItemInHand().getType();
	  ItemStack itemStack = P.getItemInHand();
	  if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasDisplayName()){
	      String name = P.getItemInHand().getItemMeta().getDisplayName();
		  // Only a left-click on a block with the named stick acts; the event is cancelled so the
		  // click does not also act on the block.
		  if ((event.getAction() == Action.LEFT_CLICK_BLOCK) && (inHand == Material.STICK) && name.contentEquals("§3Shop wand")){
			  if (P.hasPermission("displayshop.create")){
			  int xBlock = (int) event.getClickedBlock().getLocation().getX();
			  int yBlock = (int) event.getClickedBlock().getLocation().getY();
			  int zBlock = (int) event.getClickedBlock().getLocation().getZ(); 
			  String stringClick = String.valueOf(xBlock) + "_" + String.valueOf(yBlock) + "_" + String.valueOf(zBlock);
			  String world = P.getWorld().getName();
			  // Clicking an already registered block unregisters it; otherwise the key is added
			  // with its own coordinates as the value.
			  if(plugin.getConfig().get("shops."+P.getWorld().getName()+"."+stringClick) != null) {
				  plugin.getConfig().set("shops."+world+"."+stringClick, null);	
				  plugin.saveConfig();
  			      P.sendMessage("§3Shop removed");
  			      event.setCancelled(true);
			  } else {
	      plugin.getConfig().set("shops."+world+"."+stringClick, stringClick);
			  P.sendMessage("§3Set a shop at " + stringClick);
		      plugin.saveConfig();
		      event.setCancelled(true);
		      }
		  } else P.sendMessage("§3You can't use a shop wand!");
	  }
	  }
  }
  @EventHandler (priority = EventPriority.NORMAL)
  public synchronized void onChat(AsyncPlayerChatEvent event){
  Player player = event.getPlayer();
  String amountC = event.getMessage();
  int amount = 0;
  try
  { amount = Integer.parseInt(amountC);
  }
  catch(NumberFormatException nfe)
  {
  }
  if (amount > 0 && PlayerBuying.get(player.getName()) != null){
  // Quantities above 2304 are refused with the inventory message and the chat line is cancelled.
  if(amount <= 2304){
  String itemName = PlayerBuying.get(player.getName()).toLowerCase().replace("_", " ");
  double price = plugin.getConfig().getDouble("prices." + PlayerBuyingData.get(player.getName()));
  DecimalFormat df = new DecimalFormat("#.##");
  // The total is rounded to cents before withdrawal, e.g. price 1.5 and amount 3 withdraw 4.5. If
  // the withdrawal fails or leaves a negative balance, the chat is cancelled, and a successful
  // withdrawal is refunded by depositing the same amount.
  boolean paid = DisplayShop.economy.withdrawPlayer(player.getName(), DisplayShop.round(price*amount, 2)).transactionSuccess();
  double bal = DisplayShop.economy.getBalance(player.getName());
  if(!paid || bal < 0.00) {
  event.setCancelled(true);
  player.sendMessage(ChatColor.RED + "You don't have enough money for that!");
  if(paid) DisplayShop.economy.depositPlayer(player.getName(), DisplayShop.round(price*amount, 2));
  } else {
	  byte meta = PlayerBuyingMeta.get(player.getName());
	  player.sendMessage("§aYou have bought " + amount + " " + itemName + " for " + df.format(price*amount));
      // The data byte saved at the frame click becomes the damage value of the new stack.
      ItemStack bought = new ItemStack(Material.getMaterial(PlayerBuying.get(player.getName())), amount, meta);
      // Inventory changes are scheduled onto the main thread because this chat event can fire
      // asynchronously; whatever does not fit is dropped at the player's feet.
      plugin.getServer().getScheduler().runTask(plugin, () -> player.getInventory().addItem(bought).values().forEach(left -> player.getWorld().dropItem(player.getLocation(), left)));
  plugin.logger.info(player.getName() + " has bought " + amount + " " + itemName);
  event.setCancelled(true);
  }
  } else {
	  player.sendMessage(ChatColor.RED + "You can't fit that much in your inventory!");
	  event.setCancelled(true);
  }
  }
  // Any chat message from the player, numeric or not, clears the pending offer, so the quantity
  // must be the first message after the frame click.
  PlayerBuying.remove(player.getName());
  }
  @EventHandler (priority = EventPriority.NORMAL)
  public void onBreak(BlockBreakEvent event){
	  Player player = event.getPlayer();
	  ItemStack itemStack = player.getItemInHand();
	  Material inHand = player.getItemInHand().getType();
	  if (itemStack.hasItemMeta() && itemStack.getItemMeta().hasDisplayName()){
	      String name = player.getItemInHand().getItemMeta().getDisplayName();
	  if(inHand == Material.STICK){
		  if(player.hasPermission("displayshop.create")){
			  if(name.equals("§3Shop wand")){
		  // Stops a permitted player from breaking blocks while holding the wand, so left-clicking
		  // to mark a shop cannot destroy the block.
		  event.setCancelled(true);
		  }
	  }
  }
  }
  }
}
