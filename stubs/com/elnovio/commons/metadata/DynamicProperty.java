// Stand-in of the host platform: a field that every entity type of a kind has, found on a given type.
package com.elnovio.commons.metadata;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

public interface DynamicProperty {
  IEntityPropertyInfo get(IEntityType type);

  static DynamicProperty named(String name) {
    return type -> ((EntityType) type).getProperty(name);
  }
}
