// Stand-in for the Minecraft server: loads the plug-in and plays players' actions, one a line.
package org.bukkit;

import java.io.File;
import java.util.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final ServicesManager servicesManager = new ServicesManager();
  private final Economy economy = new Economy();
  private final Map<String, Player> players = new HashMap<>();
  private final World world = new World("world");
  public final JavaPlugin plugin;

  public Server(File folder) throws Exception {
    servicesManager.register(Economy.class, economy);
    Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    String name = (String) description.get("name");
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
    plugin.load(this, new PluginDescriptionFile(name), new File(folder, "plugins/" + name));
    plugin.onEnable();
  }

  public PluginManager getPluginManager() { return pluginManager; }
  public ServicesManager getServicesManager() { return servicesManager; }
  /**
   * Here the server is its own scheduler and runTask runs the task at once, where Bukkit runs it
   * on a later tick.
   */
  public Server getScheduler() { return this; }
  public void runTask(JavaPlugin plugin, Runnable task) { task.run(); }

  /**
   * Not in Bukkit: each line is a player name and an action; an unmatched action starting with a
   * slash becomes a command, else chat.
   */
  public void act(String line) throws Exception {
    String[] words = line.split(" ");
    String name = words[0], action = words.length > 1 ? words[1] : "";
    Player player = players.computeIfAbsent(name, n -> new Player(n, world));
    switch (action) {
      case "op": player.op = true; break;
      case "money":
        economy.depositPlayer(name, words.length > 2 ? Double.parseDouble(words[2]) : 0);
        System.out.println(name + " has " + economy.getBalance(name));
        break;
      case "give": player.getInventory().addItem(item(words, 2)); break;
      case "hold": player.held = Integer.parseInt(words[2]); break;
      case "inv":
        for (ItemStack item : player.getInventory()) System.out.println(item.getAmount() + " " + item.getData());
        break;
      case "click": pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block(words))); break;
      case "break": System.out.println(name + (pluginManager.callEvent(new BlockBreakEvent(player)) ? " may not break that" : " broke it")); break;
      case "frame":
        player.target = block(words);
        pluginManager.callEvent(new PlayerInteractEntityEvent(player, new ItemFrame(item(words, 5))));
        break;
      default:
        String message = line.substring(name.length()).trim();
        if (action.startsWith("/")) plugin.onCommand(player, new Command(), action.substring(1), Arrays.copyOfRange(words, 2, words.length));
        else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(player, message))) System.out.println("<" + name + "> " + message);
    }
  }

  private Block block(String[] words) {
    return new Block(world, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
  }

  private ItemStack item(String[] words, int at) {
    return new ItemStack(Material.getMaterial(words[at]), 1, Short.parseShort(words.length > at + 1 ? words[at + 1] : "0"));
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("."));
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) server.act(in.nextLine());
    server.plugin.onDisable();
  }
}
