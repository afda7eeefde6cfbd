// Stand-in of the host platform: static helpers on beans.
package com.elnovio.pl.persistence.core;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

public final class BeanMethods {
  private BeanMethods() {
  }

  public static IEntityType getIntrinsicType(Bean bean) {
    return bean.getIntrinsicType();
  }
}
