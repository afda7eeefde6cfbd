// Stand-in of the host platform: a type of the type system, backed by a Java class.
package gw.lang.reflect;

public interface IType {
  Class<?> getBackingClass();
}
