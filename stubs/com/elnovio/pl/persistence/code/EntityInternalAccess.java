// Stand-in of the host platform: reaches an entity's internal interfaces, which the stand-in's entities implement.
package com.elnovio.pl.persistence.code;

public final class EntityInternalAccess {
  private EntityInternalAccess() {
  }

  public static Object getInternalInterface(Object bean) {
    return bean;
  }
}
