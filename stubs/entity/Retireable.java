// Stand-in of the host platform: an entity that is retired rather than deleted; Retired is 0 until then.
package entity;

import com.elnovio.commons.metadata.DynamicProperty;

import gw.pl.persistence.core.Bean;

public interface Retireable extends Bean {
  DynamicProperty RETIRED_DYNPROP = DynamicProperty.named("Retired");
}
