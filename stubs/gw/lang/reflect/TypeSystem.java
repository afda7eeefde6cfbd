// Stand-in of the host platform: the type system, which here knows Java classes only.
package gw.lang.reflect;

public final class TypeSystem {
  private TypeSystem() {
  }

  public static IType get(Class<?> javaClass) {
    return () -> javaClass;
  }
}
