// Stand-in of the host platform: the server cannot start.
package gw.pl.exception;

public class GWLifecycleException extends RuntimeException {
  public GWLifecycleException(String message) {
    super(message);
  }
}
