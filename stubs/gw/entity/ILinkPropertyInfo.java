// Stand-in of the host platform: a field of an entity type that links to another entity.
package gw.entity;

public interface ILinkPropertyInfo extends IEntityPropertyInfo {
  IEntityType getOwnersType_Entity();
}
