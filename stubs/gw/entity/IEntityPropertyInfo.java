// Stand-in of the host platform: a field of an entity type.
package gw.entity;

public interface IEntityPropertyInfo {
  String getName();

  String getDisplayName();
}
