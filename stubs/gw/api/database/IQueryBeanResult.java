// Stand-in of the host platform: the beans that a query selects.
package gw.api.database;

import java.util.Iterator;

public interface IQueryBeanResult<T> extends Iterable<T> {
  default boolean isEmpty() {
    return !iterator().hasNext();
  }

  /** The only row, null for none. */
  default T getAtMostOneRow() {
    Iterator<T> rows = iterator();
    T row = rows.hasNext() ? rows.next() : null;
    if (rows.hasNext()) {
      throw new IllegalStateException("The query selects more than one row");
    }
    return row;
  }
}
