// Stand-in of the host platform: a typekey, one code of a typelist, with the categories it belongs to.
package gw.entity;

public abstract class TypeKey {
  private final String _code;
  private final TypeKey[] _categories;

  protected TypeKey(String code, TypeKey... categories) {
    _code = code;
    _categories = categories;
  }

  public String getCode() {
    return _code;
  }

  public TypeKey[] getCategories() {
    return _categories;
  }

  @Override
  public String toString() {
    return _code;
  }
}
