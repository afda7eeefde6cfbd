// Stand-in of the host platform: dates.
package gw.api.util;

import java.util.Date;

public final class DateUtil {
  private DateUtil() {
  }

  public static Date currentDate() {
    return new Date();
  }
}
