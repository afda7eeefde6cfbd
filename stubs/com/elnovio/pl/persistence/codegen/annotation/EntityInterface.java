// Stand-in of the host platform: marks an interface that the code generator joins to entities (a marker only).
package com.elnovio.pl.persistence.codegen.annotation;

public @interface EntityInterface {
  InterfaceVisibility value();
}
