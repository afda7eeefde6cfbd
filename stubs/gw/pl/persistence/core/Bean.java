// Stand-in of the host platform: a bean, a row of an entity type.
package gw.pl.persistence.core;

import gw.entity.IEntityType;

public interface Bean {
  Long getID();

  IEntityType getIntrinsicType();
}
