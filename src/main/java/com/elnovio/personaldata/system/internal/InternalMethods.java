package com.elnovio.personaldata.system.internal;

import com.elnovio._generated.entity.ObfuscatableInternal;
import com.elnovio._generated.entity.PersonalDataContactDestructionRequestInternal;
import com.elnovio._generated.entity.PersonalDataContactDestructionRequestInternalAccess;
import com.elnovio._generated.entity.PersonalDataDestructionRequestInternal;
import com.elnovio._generated.entity.PersonalDataDestructionRequestInternalAccess;
import com.elnovio.pl.persistence.code.EntityInternalAccess;

import entity.Obfuscatable;
import entity.PersonalDataContactDestructionRequest;
import entity.PersonalDataDestructionRequest;

public class InternalMethods extends com.elnovio.pl.system.internal.InternalMethods
{
  /**
   * Protected, so the class is used through its static methods but can still be subclassed.
   */
  protected InternalMethods() { }

  public static PersonalDataContactDestructionRequestInternal asPersonalDataContactDestructionRequestInternal(PersonalDataContactDestructionRequest bean)
  {
    return PersonalDataContactDestructionRequestInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean);
  }

  public static PersonalDataDestructionRequestInternal asPersonalDataDestructionRequestInternal(PersonalDataDestructionRequest bean)
  {
    return PersonalDataDestructionRequestInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean);
  }

  public static ObfuscatableInternal asObfuscatableInternal(Obfuscatable bean)
  {
    return (ObfuscatableInternal) EntityInternalAccess.getInternalInterface(bean);
  }
}
