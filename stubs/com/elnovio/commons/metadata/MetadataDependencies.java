// Stand-in of the host platform: the metadata, which knows every entity type made so far.
package com.elnovio.commons.metadata;

import gw.entity.IEntityType;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MetadataDependencies {
  private MetadataDependencies() {
  }

  public interface IntrinsicTypeFactory {
    Set<IEntityType> getAllEntityTypes();
  }

  public static IntrinsicTypeFactory getIntrinsicTypeFactory() {
    return () -> new LinkedHashSet<>(EntityType.ALL.values());
  }
}
