// Stand-in of the host platform: the platform's loggers.
package gw.api.system;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PLLoggerCategory {
  public static final Logger DATA_DESTRUCTION_REQUEST = LoggerFactory.getLogger("DataDestructionRequest");

  private PLLoggerCategory() {
  }
}
