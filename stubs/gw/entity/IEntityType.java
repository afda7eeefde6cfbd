// Stand-in of the host platform: the type of an entity.
package gw.entity;

import gw.lang.reflect.IType;

import java.util.List;

public interface IEntityType extends IType {
  List<IEntityPropertyInfo> getEntityProperties();

  String getDisplayName();

  boolean isAbstract();

  boolean isRetireable();
}
