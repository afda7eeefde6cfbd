/*
 * Tests three destruction helpers: finding the stored beans that link to a bean, the transaction
 * callback that deletes retired beans, and a purge context's hold on its pinnable entity. The
 * tests use three local entity types: Target, which is retireable; Pointer, which links to a
 * Target; and RetireablePointer, which does both. Each test builds beans in one shared bundle with
 * the pointer and retire helpers, then commits. Only then do the reference lookups and queries
 * run, because they read committed rows.
 */
package gw.api.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.elnovio.commons.metadata.EntityType;
import com.elnovio.commons.metadata.LinkProperty;
import com.elnovio.pl.domain.personaldata.PersonalDataPurgeContextInternal;

import com.google.common.collect.Lists;

import entity.KeyableBean;
import entity.Retireable;

import example.Person;

import gw.api.database.Queries;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.personaldata.obfuscation.RemoveRetireableTransactionCallback;
import gw.plugin.personaldata.PersonalDataPurgeContext;

import java.util.List;
import java.util.Set;

import org.junit.Test;

public class DatabaseUtilitiesTest {
  private final Bundle _bundle = new Bundle();

  @Test
  public void referencesAreFoundInTheCommittedRowsRetiredOnesIncluded() {
    Target target = _bundle.add(new Target());
    Target unreferenced = _bundle.add(new Target());
    Pointer pointer = pointer(target);
    RetireablePointer retiredPointer = _bundle.add(new RetireablePointer());
    retiredPointer.setFieldValue(RetireablePointer.TARGET_PROP, target);
    retire(retiredPointer);
    // This pointer is never added to the bundle, so its link never reaches the stored rows and
    // unreferenced stays unreferenced.
    new Pointer().setFieldValue(Pointer.TARGET_PROP, unreferenced);
    _bundle.commit();

    assertTrue(DatabaseReferenceTrackerUtility.isReferencedFromDatabase(target));
    assertFalse(DatabaseReferenceTrackerUtility.isReferencedFromDatabase(unreferenced));
    // The retired pointer still counts as a reference, while the lookup limited to
    // Pointer.TARGET_PROP finds only the plain pointer.
    assertEquals(Set.of(pointer, retiredPointer), DatabaseReferenceTrackerUtility.getBeansThatPointToMe(target));
    assertEquals(Set.of(pointer), DatabaseReferenceTrackerUtility.getBeansThatPointToMe(target, Pointer.TARGET_PROP));
    assertThrows(NullPointerException.class, () -> DatabaseReferenceTrackerUtility.isReferencedFromDatabase(null));
  }

  @Test
  public void removeRetireableCallbackDeletesTheRetiredBeansLogsARefusedDeleteAndRefusesMixedTypes() {
    Target retired = _bundle.add(new Target());
    Target live = _bundle.add(new Target());
    Target linked = _bundle.add(new Target());
    pointer(linked);
    retire(retired);
    retire(linked);
    // On commit the callback deletes retired, which is retired; live is not retired and is kept.
    _bundle.addBundleTransactionCallback(new RemoveRetireableTransactionCallback(List.of(retired, live)));
    _bundle.commit();
    Bundle laterBundle = new Bundle();
    // In a later bundle the callback tries linked, which is retired but still referenced by a
    // pointer; the assertions below show it is kept.
    laterBundle.addBundleTransactionCallback(new RemoveRetireableTransactionCallback(List.of(linked)));
    laterBundle.commit();
    // withFindRetired(true) lets the query return retired rows as well, so linked can be found.
    List<Bean> stored = Lists.newArrayList(Queries.createQuery(Target.TYPE).withFindRetired(true).select());
    assertFalse(stored.contains(retired));
    assertTrue(stored.containsAll(List.of(live, linked)));
    // A callback over beans of two entity types, Target and RetireablePointer, is refused with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new RemoveRetireableTransactionCallback(List.of(live, new RetireablePointer())));
  }

  @Test
  public void purgeContextHoldsThePinnableUntilThePurgeIsComplete() {
    Person person = new Person();
    PersonalDataPurgeContext context = PersonalDataPurgeContextInternal.newContext(person);
    PersonalDataPurgeContextInternal.useInBundle(context, _bundle);
    // Using the context in the bundle and committing stores the person, so it is no longer new.
    _bundle.commit();
    assertFalse(person.isNew());

    PersonalDataPurgeContext copy = new PersonalDataPurgeContext(context) { };
    // Completing the purge clears the pinnable in the original context only; the copy made before
    // still holds the person.
    PersonalDataPurgeContextInternal.completePurgeInContext(context);
    assertNull(context.getPinnable());
    assertSame(person, copy.getPinnable());
  }

  private Pointer pointer(Target target) {
    Pointer pointer = _bundle.add(new Pointer());
    pointer.setFieldValue(Pointer.TARGET_PROP, target);
    return pointer;
  }

  private static void retire(Retireable bean) {
    ((KeyableBean) bean).setFieldValue(Retireable.RETIRED_DYNPROP.get(bean.getIntrinsicType()), bean.getID());
  }

  static class Target extends KeyableBean implements Retireable {
    /**
     * Making the type also gives it a Retired field, because Target is Retireable.
     */
    static final EntityType TYPE = EntityType.of(Target.class);
  }

  static class Pointer extends KeyableBean {
    static final EntityType TYPE = EntityType.of(Pointer.class);
    /**
     * The link that the reference lookups follow from a pointer to its target.
     */
    static final LinkProperty TARGET_PROP = TYPE.link("Target", Target.class);
  }

  static class RetireablePointer extends KeyableBean implements Retireable {
    static final EntityType TYPE = EntityType.of(RetireablePointer.class);
    static final LinkProperty TARGET_PROP = TYPE.link("Target", Target.class);
  }
}
