// Stand-in of the host platform: a query on the committed rows of the in-memory database.
// A bean, as a value or in a link field, compares by its ID; retired rows are left out unless asked for.
package gw.api.database;

import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.pl.system.database.Database;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Query {
  private final IEntityType _type;
  private final List<Predicate<Map<String, Object>>> _restrictions = new ArrayList<>();
  private boolean _findRetired;

  Query(IEntityType type) {
    _type = type;
  }

  public Query compare(IEntityPropertyInfo field, Relop op, Object value) {
    return where(field, v -> Objects.equals(v, key(value)) == (op == Relop.Equals));
  }

  public Query compareIn(IEntityPropertyInfo field, Collection<?> values) {
    Set<Object> keys = values.stream().map(Query::key).collect(Collectors.toSet());
    return where(field, keys::contains);
  }

  public Query compareNotIn(IEntityPropertyInfo field, List<?> values) {
    Set<Object> keys = values.stream().map(Query::key).collect(Collectors.toSet());
    return where(field, v -> !keys.contains(v));
  }

  public Query withFindRetired(boolean findRetired) {
    _findRetired = findRetired;
    return this;
  }

  public IQueryBeanResult<Bean> select() {
    List<Bean> beans = Database.rows().entrySet().stream()
        .filter(row -> _type.getBackingClass().isInstance(row.getKey()))
        .filter(row -> _findRetired || Long.valueOf(0).equals(row.getValue().getOrDefault("Retired", 0L)))
        .filter(row -> _restrictions.stream().allMatch(r -> r.test(row.getValue())))
        .map(Map.Entry::getKey)
        .collect(Collectors.toList());
    return beans::iterator;
  }

  private Query where(IEntityPropertyInfo field, Predicate<Object> test) {
    _restrictions.add(row -> test.test(key(((EntityProperty) field).valueIn(row))));
    return this;
  }

  private static Object key(Object value) {
    return value instanceof Bean ? ((Bean) value).getID() : value;
  }
}
