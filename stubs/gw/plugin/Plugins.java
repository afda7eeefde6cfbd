// Stand-in of the host platform: the plugin registry; the application registers its plugins.
package gw.plugin;

import java.util.HashMap;
import java.util.Map;

public final class Plugins {
  private static final Map<Class<?>, Object> PLUGINS = new HashMap<>();

  private Plugins() {
  }

  public static <T> void register(Class<T> type, T plugin) {
    PLUGINS.put(type, plugin);
  }

  public static <T> T get(Class<T> type) {
    T plugin = type.cast(PLUGINS.get(type));
    if (plugin == null) {
      throw new IllegalStateException("No plugin is registered for " + type.getName());
    }
    return plugin;
  }
}
