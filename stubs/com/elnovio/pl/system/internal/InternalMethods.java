// Stand-in of the host platform: the platform's internal views of its types and fields.
package com.elnovio.pl.system.internal;

import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

public class InternalMethods {
  protected InternalMethods() {
  }

  public static EntityProperty asIEntityPropInfoInternal(IEntityPropertyInfo propertyInfo) {
    return (EntityProperty) propertyInfo;
  }

  public static EntityType asIEntityTypeInternal(IEntityType entityType) {
    return (EntityType) entityType;
  }
}
