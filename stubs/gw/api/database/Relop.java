// Stand-in of the host platform: the comparisons a query makes.
package gw.api.database;

public enum Relop {
  Equals, NotEquals
}
