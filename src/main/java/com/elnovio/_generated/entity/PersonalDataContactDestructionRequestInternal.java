package com.elnovio._generated.entity;

import java.util.Date;

import typekey.ContactDestructionStatus;

/** The internal interface of PersonalDataContactDestructionRequest: the setters that only the module calls. */
public interface PersonalDataContactDestructionRequestInternal {
  void setStatus(ContactDestructionStatus value);

  void setDestructionDate(Date value);
}
