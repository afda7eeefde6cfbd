// Stand-in of the host platform: an entity that can be edited.
package entity;

import gw.pl.persistence.core.Bean;

public interface Editable extends Bean {
}
