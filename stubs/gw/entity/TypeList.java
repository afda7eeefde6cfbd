// Stand-in of the host platform: a typelist, the typekeys of one kind.
package gw.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class TypeList<K extends TypeKey> {
  private final List<K> _typeKeys = new ArrayList<>();

  /** The typelist itself: the stand-in resolves types at once, not lazily. */
  public TypeList<K> get() {
    return this;
  }

  public K add(K typeKey) {
    _typeKeys.add(typeKey);
    return typeKey;
  }

  public K getTypeKey(String code) {
    return _typeKeys.stream().filter(k -> k.getCode().equals(code)).findFirst().orElse(null);
  }

  public List<K> getTypeKeysByCategories(TypeKey[] categories) {
    List<TypeKey> wanted = Arrays.asList(categories);
    return _typeKeys.stream()
        .filter(k -> Arrays.stream(k.getCategories()).anyMatch(wanted::contains))
        .collect(Collectors.toList());
  }
}
