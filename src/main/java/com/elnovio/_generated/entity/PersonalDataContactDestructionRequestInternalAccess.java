/*
 * Holds the FriendAccessor that gives module code the internal setters of
 * PersonalDataContactDestructionRequest. The entity's static block initializes it with a cast to
 * the internal interface, and the private constructor blocks instances.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;

import entity.PersonalDataContactDestructionRequest;

public final class PersonalDataContactDestructionRequestInternalAccess {
  public static final FriendAccessor<InstantiableEntityFriendAccess<PersonalDataContactDestructionRequestInternal>> FRIEND_ACCESSOR =
      new FriendAccessor<>(PersonalDataContactDestructionRequest.class);

  private PersonalDataContactDestructionRequestInternalAccess() {
  }
}
