/*
 * Holds the FriendAccessor that gives module code the internal methods of
 * PersonalDataDestructionRequest. The entity's static block initializes it with a cast, and the
 * private constructor blocks instances.
 */
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;

import entity.PersonalDataDestructionRequest;

public final class PersonalDataDestructionRequestInternalAccess {
  public static final FriendAccessor<InstantiableEntityFriendAccess<PersonalDataDestructionRequestInternal>> FRIEND_ACCESSOR =
      new FriendAccessor<>(PersonalDataDestructionRequest.class);

  private PersonalDataDestructionRequestInternalAccess() {
  }
}
