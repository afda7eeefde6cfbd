// Stand-in of the host platform: what an entity class gives its friends: its internal interface.
package com.elnovio.pl.persistence.code;

public interface InstantiableEntityFriendAccess<T> {
  T getInternalInterface(Object bean);
}
