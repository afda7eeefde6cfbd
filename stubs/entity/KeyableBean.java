// Stand-in of the host platform: the base of every entity; its field values are kept in a map.
package entity;

import com.elnovio.commons.metadata.DynamicProperty;
import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;
import com.elnovio.pl.system.database.Database;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public abstract class KeyableBean implements Bean {
  public static final DynamicProperty ID_DYNPROP = DynamicProperty.named("ID");

  private static long _lastID;

  private final Map<String, Object> _values = new HashMap<>();
  private final Map<Class<?>, Object> _delegates = new HashMap<>();

  protected KeyableBean() {
    _values.put("ID", ++_lastID);
  }

  @Override
  public Long getID() {
    return (Long) _values.get("ID");
  }

  public String getPublicID() {
    return "pc:" + getID();
  }

  @Override
  public IEntityType getIntrinsicType() {
    return EntityType.forClass(getClass());
  }

  /** True until a bundle that holds the bean is committed. */
  public boolean isNew() {
    return !Database.rows().containsKey(this);
  }

  public Object getFieldValue(IEntityPropertyInfo field) {
    return ((EntityProperty) field).valueIn(_values);
  }

  public void setFieldValue(IEntityPropertyInfo field, Object value) {
    _values.put(field.getName(), value);
  }

  /** A copy of the field values, as a row of the database holds them. */
  public Map<String, Object> getFieldValues() {
    return new HashMap<>(_values);
  }

  /** The bean's implementation of one of its entity interfaces, made on first use. */
  public <T> T getDelegate(Class<T> type, Supplier<T> maker) {
    return type.cast(_delegates.computeIfAbsent(type, t -> maker.get()));
  }

  @Override
  public String toString() {
    return getIntrinsicType() + " " + getID();
  }
}
