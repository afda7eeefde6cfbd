// Stand-in of the host platform: hands a class's private access to its friends, once the class has given it.
package com.elnovio.pl.system.internal;

public class FriendAccessor<T> {
  private final Class<?> _owner;
  private T _access;

  public FriendAccessor(Class<?> owner) {
    _owner = owner;
  }

  public void init(T access) {
    _access = access;
  }

  /** The access that the owner gave; initialising the owner first makes its static block give it. */
  public T access() {
    try {
      Class.forName(_owner.getName(), true, _owner.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    return _access;
  }
}
