// Stand-in of the host platform: the contact of a user (here only a parameter type of the plugin).
package entity;

import gw.pl.persistence.core.Bean;

public interface UserContact extends Bean {
}
