package com.elnovio.pl.domain.obfuscation;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * The flag is held in memory on the methods object and is not stored on the entity.
 */
@EntityInterface( InterfaceVisibility.INTERNAL )
public interface ObfuscatableInternalMethods
{
  boolean isObfuscatingNow();

  void setObfuscatingNow( boolean newValue );
}
