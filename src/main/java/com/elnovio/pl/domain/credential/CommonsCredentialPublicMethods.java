/*
 * Domain-visible credential contract: setActive replaces the generated accessor, and
 * canUpdateActive reports whether activation is currently allowed.
 */
package com.elnovio.pl.domain.credential;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

@EntityInterface( InterfaceVisibility.DOMAIN )
public interface CommonsCredentialPublicMethods {

  @OverridesAccessor
  void setActive( Boolean value );
  
  boolean canUpdateActive();
}
