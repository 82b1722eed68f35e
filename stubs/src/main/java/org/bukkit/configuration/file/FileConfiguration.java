// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {
  private Map<String, Object> root = new LinkedHashMap<>();

  public void load(File file) throws IOException {
    // A missing file is skipped here, where Bukkit's load(File) throws FileNotFoundException.
    if (file.exists()) root = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
  }

  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), new Yaml().dump(root).getBytes());
  }

  public Object get(String path) {
    Object value = root;
    for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
    return value;
  }

  public boolean contains(String path) { return get(path) != null; }
  public double getDouble(String path) { return contains(path) ? ((Number) get(path)).doubleValue() : 0; }

  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> map = root;
    for (int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
    if (value == null) map.remove(keys[keys.length - 1]);
    else map.put(keys[keys.length - 1], value);
  }
}
