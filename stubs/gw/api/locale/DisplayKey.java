// Stand-in of the host platform: the messages of display.properties, with their arguments filled in.
package gw.api.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.Properties;

public final class DisplayKey {
  private static final Properties MESSAGES = new Properties();

  static {
    // Reads one display.properties, unlike the platform, which keeps display keys per locale;
    // without the file, class initialisation fails.
    try (InputStream in = DisplayKey.class.getResourceAsStream("/display.properties")) {
      MESSAGES.load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private DisplayKey() {
  }

  public static String get(String key, Object... args) {
    String message = MESSAGES.getProperty(key);
    if (message == null) {
      throw new IllegalArgumentException("No display key " + key);
    }
    return MessageFormat.format(message, args);
  }
}
