// Stand-in of the host platform: who sees an entity interface.
package com.elnovio.pl.persistence.codegen.annotation;

public enum InterfaceVisibility {
  DOMAIN, INTERNAL, PUBLIC
}
