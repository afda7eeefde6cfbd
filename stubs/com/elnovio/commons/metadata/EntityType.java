// Stand-in of the host platform: an entity type, made from its Java class, with its fields.
package com.elnovio.commons.metadata;

import entity.EffDated;
import entity.Retireable;

import gw.entity.IDelegateType;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class EntityType implements IEntityType {
  static final Map<Class<?>, EntityType> ALL = new LinkedHashMap<>();

  private final Class<?> _class;
  private final List<IEntityPropertyInfo> _properties = new ArrayList<>();

  private EntityType(Class<?> entityClass) {
    _class = entityClass;
    ALL.put(entityClass, this);
    property("ID");
    if (isRetireable()) {
      property("Retired", 0L);
    }
  }

  /** Makes the type of an entity class, or of an entity interface. */
  public static EntityType of(Class<?> entityClass) {
    return entityClass.isInterface() ? new DelegateType(entityClass) : new EntityType(entityClass);
  }

  public static EntityType forClass(Class<?> entityClass) {
    return ALL.get(entityClass);
  }

  /** The type itself: the stand-in resolves types at once, not lazily. */
  public EntityType get() {
    return this;
  }

  /** Adds a nullable field. */
  public EntityProperty property(String name) {
    return add(new EntityProperty(name, true, null));
  }

  /** Adds a non-nullable field with its default value. */
  public EntityProperty property(String name, Object defaultValue) {
    return add(new EntityProperty(name, false, defaultValue));
  }

  public LinkProperty link(String name, Class<?> target) {
    return add(new LinkProperty(this, name, target));
  }

  private <P extends IEntityPropertyInfo> P add(P property) {
    _properties.add(property);
    return property;
  }

  public IEntityPropertyInfo getProperty(String name) {
    return _properties.stream().filter(p -> p.getName().equals(name)).findFirst()
        .orElseThrow(() -> new IllegalArgumentException(getDisplayName() + " has no field " + name));
  }

  @Override
  public Class<?> getBackingClass() {
    return _class;
  }

  @Override
  public List<IEntityPropertyInfo> getEntityProperties() {
    return _properties;
  }

  @Override
  public String getDisplayName() {
    return _class.getSimpleName();
  }

  @Override
  public boolean isAbstract() {
    return Modifier.isAbstract(_class.getModifiers());
  }

  @Override
  public boolean isRetireable() {
    return Retireable.class.isAssignableFrom(_class);
  }

  public boolean isEffDated() {
    return EffDated.class.isAssignableFrom(_class);
  }

  /** The type's metadata node: here the type itself. */
  public EntityType getMetadataNode() {
    return this;
  }

  /** An entity interface has no table of its own. */
  public boolean isPersistent() {
    return !_class.isInterface();
  }

  /** The links of persistent types that point to this type. */
  public Set<ILinkPropertyInfo> getPersistentReferringFKs() {
    return ALL.values().stream().filter(EntityType::isPersistent)
        .flatMap(type -> type._properties.stream())
        .filter(p -> p instanceof LinkProperty && ((LinkProperty) p).getTarget().isAssignableFrom(_class))
        .map(p -> (ILinkPropertyInfo) p)
        .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  private static class DelegateType extends EntityType implements IDelegateType {
    private DelegateType(Class<?> entityInterface) {
      super(entityInterface);
    }
  }
}
