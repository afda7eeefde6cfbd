// Stand-in of the host platform: makes queries.
package gw.api.database;

import gw.entity.IEntityType;

public final class Queries {
  private Queries() {
  }

  public static Query createQuery(IEntityType type) {
    return new Query(type);
  }
}
