package gw.api.personaldata;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.KeyableBean;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bean;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Utility class that provide database methods for checking for references and dependencies for
 * an entity object that can be used in your destruction/obfuscation plugin implementation.
 */
@PublishInGosu
public final class DatabaseReferenceTrackerUtility {
  private DatabaseReferenceTrackerUtility() {
  }

  /**
   * Checks all columns of the database that construct a foreign key reference to the specified bean.
   *
   * @param bean The bean that may have references in the database.
   * @return {@code true} if any row, retired or not, references the specified bean through a foreign key.
   */
  public static boolean isReferencedFromDatabase(KeyableBean bean) {
    Preconditions.checkNotNull(bean, "Bean to check for references in database may not be null");
    // A type with no referring foreign keys returns false without running any query.
    Set<ILinkPropertyInfo> referringFKs = InternalMethods.asIEntityTypeInternal(bean.getIntrinsicType()).getPersistentReferringFKs();
    boolean found = false;
    Iterator<ILinkPropertyInfo> fkIterator = referringFKs.iterator();
    // Stops at the first key that has a matching row, so the remaining keys are not queried.
    while (!found && fkIterator.hasNext()) {
      found = !getBeansThatPointToMeBaseQuery(bean, fkIterator.next()).isEmpty();
    }
    return found;
  }

  /**
   * Returns the set of all immediate beans that point to the specified bean.
   *
   * @param bean All beans in the database that are dependent on this bean will be returned.
   * @return A {@code Set} of all immediate dependencies of the specified bean.
   */
  public static Set<Bean> getBeansThatPointToMe(KeyableBean bean) {
    Preconditions.checkNotNull(bean, "Bean may not be null");
    Set<Bean> beansThatPointToMe = new HashSet<Bean>();
    for (ILinkPropertyInfo link : InternalMethods.asIEntityTypeInternal(bean.getIntrinsicType()).getPersistentReferringFKs()) {
      // Results from every referring key go into one set, so a bean that points here through two
      // keys is kept once when the beans compare equal.
      beansThatPointToMe.addAll(Sets.newHashSet(getBeansThatPointToMe(bean, link).iterator()));
    }
    return beansThatPointToMe;
  }

  /**
   * Returns all the beans that point to the specified bean based on the foreign key column provided.
   *
   * @param me   All beans that reference the specified bean will be returned based on the provided foreign key column.
   * @param link The column that forms a foreign key to the table this bean resides in.
   * @return The {@code Set} of {@code Bean}'s that point to this bean based on the specified foreign key.
   */
  public static Set<Bean> getBeansThatPointToMe(KeyableBean me, ILinkPropertyInfo link) {
    // Loads every matching row, retired ones included, into memory.
    return Sets.newHashSet(getBeansThatPointToMeBaseQuery(me, link).iterator());
  }

  /**
   * Shared query behind all public methods: rows of the key's owning type whose key column equals
   * this bean's ID, with retired rows included. A null bean or key throws NullPointerException. An
   * effective-dated bean throws IllegalArgumentException.
   */
  private static IQueryBeanResult<Bean> getBeansThatPointToMeBaseQuery(KeyableBean me, ILinkPropertyInfo link) {
    Preconditions.checkNotNull(me, "Bean may not be null");
    Preconditions.checkNotNull(link, "Foreign key may not be null");
    IEntityType type = me.getIntrinsicType();
    boolean isEffdated = InternalMethods.asIEntityTypeInternal(type).isEffDated();
    Preconditions.checkArgument(!isEffdated, "Bean cannot be effDated");
    return Queries.createQuery(link.getOwnersType_Entity())
        .withFindRetired(true)
        .compare(link, Relop.Equals, me.getID())
        .select();
  }
}
