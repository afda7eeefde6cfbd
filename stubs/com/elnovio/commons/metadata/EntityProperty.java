// Stand-in of the host platform: a field of an entity type, with its datamodel tags.
package com.elnovio.commons.metadata;

import gw.entity.IEntityPropertyInfo;

import java.util.HashMap;
import java.util.Map;

public class EntityProperty implements IEntityPropertyInfo {
  private final String _name;
  private final boolean _nullable;
  private final Object _defaultValue;
  private final Map<String, String> _datamodelTags = new HashMap<>();

  EntityProperty(String name, boolean nullable, Object defaultValue) {
    _name = name;
    _nullable = nullable;
    _defaultValue = defaultValue;
  }

  /** The field itself: the stand-in resolves fields at once, not lazily. */
  public EntityProperty get() {
    return this;
  }

  public EntityProperty tag(String name, String value) {
    _datamodelTags.put(name, value);
    return this;
  }

  /** The field's value in a bean's or a row's values, its default where it has none. */
  public Object valueIn(Map<String, Object> values) {
    return values.getOrDefault(_name, _defaultValue);
  }

  @Override
  public String getName() {
    return _name;
  }

  @Override
  public String getDisplayName() {
    return _name;
  }

  public Map<String, String> getDatamodelTags() {
    return _datamodelTags;
  }

  public boolean allowNullValue() {
    return _nullable;
  }

  public Object getDefaultValue() {
    return _defaultValue;
  }
}
