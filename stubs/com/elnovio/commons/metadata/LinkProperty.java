// Stand-in of the host platform: a field that links to an entity of another type.
package com.elnovio.commons.metadata;

import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

public class LinkProperty extends EntityProperty implements ILinkPropertyInfo {
  private final Class<?> _target;

  LinkProperty(IEntityType owner, String name, Class<?> target) {
    super(owner, name, true, null);
    _target = target;
  }

  public Class<?> getTarget() {
    return _target;
  }
}
