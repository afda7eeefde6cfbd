/*
 * Three-way verdict returned by the destruction plugin's checks, printed as a readable label.
 */
package gw.plugin.personaldata;

public enum PersonalDataDisposition {
  MUST_DESTROY("Must Destroy"),
  MAY_DESTROY("May Destroy"),
  MUST_NOT_DESTROY("Must Not Destroy");

  String _display;

  private PersonalDataDisposition(String display) {
    _display = display;
  }

  public String toString() {
    return _display;
  };
}
