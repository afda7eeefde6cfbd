// Stand-in of the host platform: the slices of an effective-dated entity.
package com.elnovio.pl.system.entity.proxy;

import java.util.ArrayList;
import java.util.List;

public class EffDatedVersionListImpl<T> {
  private final List<T> _versions;

  public EffDatedVersionListImpl(List<T> versions) {
    _versions = versions;
  }

  /** The stand-in's slices have no dates, so none is zero width. */
  public List<T> getAllVersions(boolean excludeZeroWidthSlices) {
    return new ArrayList<>(_versions);
  }
}
