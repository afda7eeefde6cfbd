// Stand-in of the host platform: the base of an entity's domain methods, which act on their owner.
package com.elnovio.pl.system.entity.proxy;

import entity.Editable;

public abstract class AbstractEditableBeanProxy {
  private final Editable _owner;

  protected AbstractEditableBeanProxy(Editable owner) {
    _owner = owner;
  }

  protected Editable getOwner() {
    return _owner;
  }
}
