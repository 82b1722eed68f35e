// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
  private final FileConfiguration config = new FileConfiguration();
  private Server server;
  private PluginDescriptionFile description;
  private File configFile;

  public void load(Server server, PluginDescriptionFile description, File folder) throws IOException {
    this.server = server;
    this.description = description;
    configFile = new File(folder, "config.yml");
    config.load(configFile);
  }

  public Server getServer() { return server; }
  public FileConfiguration getConfig() { return config; }

  public void saveConfig() {
    // Throws on a failed write, where Bukkit's saveConfig only logs it.
    try { config.save(configFile); } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  public PluginDescriptionFile getDescription() { return description; }
  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
