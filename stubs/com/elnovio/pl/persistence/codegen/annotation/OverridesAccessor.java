// Stand-in of the host platform: marks a method that replaces a generated field accessor (a marker only).
package com.elnovio.pl.persistence.codegen.annotation;

public @interface OverridesAccessor {
}
