// Stand-in of the host platform: a field that links to an entity of another type.
package com.elnovio.commons.metadata;

import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

public class LinkProperty extends EntityProperty implements ILinkPropertyInfo {
  private final IEntityType _owner;
  private final Class<?> _target;

  LinkProperty(IEntityType owner, String name, Class<?> target) {
    super(name, true, null);
    _owner = owner;
    _target = target;
  }

  @Override
  public IEntityType getOwnersType_Entity() {
    return _owner;
  }

  public Class<?> getTarget() {
    return _target;
  }
}
