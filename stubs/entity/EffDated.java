// Stand-in of the host platform: an effective-dated entity, kept as a list of slices.
package entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import gw.pl.persistence.core.Bean;

public interface EffDated extends Bean {
  EffDatedVersionListImpl<? extends EffDated> getVersionListUntyped();
}
