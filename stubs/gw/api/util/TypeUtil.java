// Stand-in of the host platform: type checks; the stand-in has no structural types, so only nominal ones.
package gw.api.util;

import gw.lang.reflect.IType;

public final class TypeUtil {
  private TypeUtil() {
  }

  public static boolean isNominallyOrStructurallyAssignable(IType to, IType from) {
    return to.getBackingClass().isAssignableFrom(from.getBackingClass());
  }
}
