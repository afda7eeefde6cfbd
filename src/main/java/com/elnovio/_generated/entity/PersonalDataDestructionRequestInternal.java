package com.elnovio._generated.entity;

import entity.PersonalDataContactDestructionRequest;

/** The internal interface of PersonalDataDestructionRequest: the setters that only the module calls. */
public interface PersonalDataDestructionRequestInternal {
  void addToPersonalDataContactDestructionRequests(PersonalDataContactDestructionRequest request);

  void setRequestersNotified(boolean value);
}
