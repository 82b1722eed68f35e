/*
 * Runs a Bukkit plugin that sells items shown in item frames for Vault money, keeping shop
 * positions and item prices in the plugin's config. Enabling registers a PlayerListener, which
 * handles frame clicks, chat purchases and wand use, and then looks up the economy provider. The
 * commands here set or clear the price of the held item and hand out the shop wand. The static
 * economy field is how the listener reaches payments, and every config change is saved to disk
 * straight away.
 */
package me.Solravik.DisplayShop;

import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class DisplayShop extends JavaPlugin {
 
  public static DisplayShop plugin;
  /**
   * Stays null until setupEconomy finds a registered Vault provider; the listener's purchases call
   * it directly.
   */
  public static Economy economy = null;
  
  /**
   * Returns whether a provider was found; onEnable ignores the result.
   */
  private Boolean setupEconomy() {
      RegisteredServiceProvider<Economy> economyProvider =
              getServer().getServicesManager().getRegistration(Economy.class);
      if (economyProvider != null) {
          economy = economyProvider.getProvider();
      }

      return (economy != null);
  }	
  
  public void onDisable() {
	PluginDescriptionFile pdfFile = this.getDescription();
    this.logger.info(pdfFile.getName() + " has been disabled");
    saveConfig();
  }

  public void onEnable() {
	this.logger.info("DisplayShop has been enabled");
        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(new PlayerListener(this), this);
        setupEconomy();
        saveConfig();  
  }
  /**
   * Scales by 10^places, rounds to the nearest long and scales back, e.g. round(1.237, 2): 123.7
   * rounds to 124, giving 1.24. A negative places is rejected.
   */
  public static double round(double value, int places) {
	    if (places < 0) throw new IllegalArgumentException();
	    long factor = (long) Math.pow(10, places);
	    value = value * factor;
	    long tmp = Math.round(value);
	    return (double) tmp / factor;
	}
  public final Logger logger = Logger.getLogger("Minecraft");

  /**
   * Handles all three commands by label and always returns true, so Bukkit never prints a usage
   * message; non-player senders get no reply.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
	  
	  // Item price configuring
	  if (commandLabel.equalsIgnoreCase("setprice") && (sender instanceof Player)){
		  Player player = (Player) sender;
		  if (player.hasPermission("displayshop.prices")){		  
	          if (args.length == 1) {
		  ItemStack item = player.getItemInHand();
		  FileConfiguration pricesConfig = this.getConfig();
		  String data = item.getData().toString();
		  // A non-numeric argument makes Double.valueOf throw, so nothing is stored.
		  double price = round(Double.valueOf(args[0]),2);
		  // Prices are keyed by the held item's data string, the same key the listener builds from
		  // a framed item, so the two must match for a frame to sell.
		  pricesConfig.set("prices." + data, price);
		  player.sendMessage(ChatColor.YELLOW + "Set the price of " + data + " to " + price);
		  saveConfig();
	          }
	          if (args.length != 1){
	        	  player.sendMessage(ChatColor.YELLOW + "Please use as '/setprice (price)'");
	          }
		  } else player.sendMessage(ChatColor.YELLOW + "Only ops can set item prices!");
	  }
	  if (commandLabel.equalsIgnoreCase("removeprice") && (sender instanceof Player)){
		  Player player = (Player) sender;
		  if (player.hasPermission("displayshop.prices")){	
	          
		  ItemStack item = player.getItemInHand();
		  FileConfiguration pricesConfig = this.getConfig();
		  String data = item.getData().toString();
		  pricesConfig.set("prices." + data, null);
		  player.sendMessage(ChatColor.YELLOW + "Removed the price of this item");
		  saveConfig();
		  } else player.sendMessage(ChatColor.YELLOW + "Only ops can set item prices!");
	  }	  
	  
	  if (commandLabel.equalsIgnoreCase("shopwand") && (sender instanceof Player)){
		  Player player = (Player) sender;
		  if (player.hasPermission("displayshop.create")){
		  // The wand is recognised elsewhere only as a stick carrying exactly this coloured
		  // display name.
		  ItemStack wand = new ItemStack(Material.STICK, 1);
		  ItemMeta wandM = wand.getItemMeta();
		  wandM.setDisplayName("§3Shop wand");
		  wand.setItemMeta(wandM);
		  player.getInventory().addItem(wand);
		  } else player.sendMessage(ChatColor.YELLOW + "You can't use that command!");
	  }
	  
	return true;
}
}
