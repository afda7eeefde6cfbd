package gw.api.personaldata.obfuscation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;
import com.elnovio.pl.domain.personaldata.PersonalDataEntityRegistry;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.Credential;
import entity.EffDated;
import entity.KeyableBean;
import entity.Obfuscatable;
import entity.User;

import example.Person;

import gw.api.obfuscation.Obfuscator;
import gw.api.personaldata.DataDestructionParameterCheck;
import gw.api.personaldata.PersonalDataEntitySanityCheck;
import gw.entity.IEntityPropertyInfo;
import gw.pl.exception.GWLifecycleException;
import gw.pl.persistence.core.Bundle;

import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ObfuscationTest {
  static {
    // The registry is built once a JVM, from the entity types known then: make the test's types known first.
    List.of(Person.TYPE, Slice.TYPE, BadlyTagged.TYPE);
  }

  private final PersonalDataEntityRegistry _registry = PersonalDataEntityRegistry.getInstance();

  @Before
  public void enableDestruction() {
    System.setProperty("PersonalDataDestructionEnabled", "true");
  }

  @After
  public void clearSettings() {
    for (String name : List.of("PersonalDataDestructionEnabled", "ArchiveEnabled", "ArchiveReferenceTrackingEnabled", "ArchiveReferenceTrackingInSync")) {
      System.clearProperty(name);
    }
  }

  @Test
  public void markAsObfuscatedMarksOnce() {
    User user = new User();
    assertFalse(user.isObfuscated());
    user.markAsObfuscated();
    // A second mark leaves the entity marked and raises no error.
    user.markAsObfuscated();
    assertTrue(user.isObfuscated());
  }

  @Test
  public void obfuscateSetsTheTaggedFieldsAndMarksTheEntityUnlessDoNotDestroyOrDisabled() {
    Person person = person(false);
    person.obfuscate();
    assertNull(person.getFieldValue(Person.NICKNAME_PROP));
    assertEquals("TaxID+" + person.getID(), person.getFieldValue(Person.TAXID_PROP));
    assertTrue(person.isObfuscated());

    Person kept = person(true);
    assertThrows(IllegalStateException.class, kept::obfuscate);
    System.clearProperty("PersonalDataDestructionEnabled");
    Person notEnabled = person(false);
    assertThrows(IllegalStateException.class, notEnabled::obfuscate);
    for (Person untouched : List.of(kept, notEnabled)) {
      // In both refused cases the field keeps its value and the entity is not marked.
      assertEquals("Bobby", untouched.getFieldValue(Person.NICKNAME_PROP));
      assertFalse(untouched.isObfuscated());
    }
  }

  @Test
  public void obfuscateDoesEverySliceOfAnEffDatedEntityWhileObfuscatingNow() {
    Slice first = new Slice();
    Slice second = new Slice();
    first._versions = second._versions = List.of(first, second);
    first.obfuscate();
    assertTrue(first._obfuscatingNowBefore);
    assertFalse(first.isObfuscatingNow());
    for (Slice slice : List.of(first, second)) {
      assertEquals("x", slice.getFieldValue(Slice.NAME_PROP));
      assertTrue(slice.isObfuscated());
    }

    Slice skipped = new Slice();
    skipped._shouldObfuscate = false;
    skipped.obfuscate();
    assertEquals("Name", skipped.getFieldValue(Slice.NAME_PROP));
    assertFalse(skipped.isObfuscated());
  }

  @Test
  public void unsupportedObfuscatorChecksTheConfigurationThenRefuses() {
    User user = new User();
    Exception refusal = assertThrows(UnsupportedOperationException.class, user::obfuscate);
    assertEquals("Obfuscation is not implemented for entity User", refusal.getMessage());
    assertThrows(UnsupportedOperationException.class, user::obfuscateSimple);
    System.clearProperty("PersonalDataDestructionEnabled");
    // With destruction disabled the error is IllegalStateException instead, so the configuration
    // check runs before the refusal.
    assertThrows(IllegalStateException.class, user::obfuscateSimple);
  }

  @Test
  public void parameterCheckRefusesDisabledUntrackedArchiveAndTrackingOutOfSync() {
    // Destruction enabled with no archive settings passes.
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    System.setProperty("ArchiveEnabled", "true");
    // Enabling archiving without reference tracking is refused.
    assertRefused("Archive Reference Tracking has not been enabled");
    System.setProperty("ArchiveReferenceTrackingEnabled", "true");
    // With tracking enabled and the in-sync setting unset, the check passes.
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    System.setProperty("ArchiveReferenceTrackingInSync", "false");
    // Setting in-sync to false explicitly is refused.
    assertRefused("Reference tracking is NOT in sync.");
    System.clearProperty("PersonalDataDestructionEnabled");
    // Archive and out-of-sync tracking are still set, yet the message is about destruction being
    // disabled, so that check comes first.
    assertRefused("Personal Data Destruction has not been enabled");
  }

  @Test
  public void registryFindsTheTaggedFieldsAndTheirValues() {
    assertEquals(Set.of(Person.NICKNAME_PROP, Person.TAXID_PROP), _registry.getPersonalDataFields(Person.TYPE));
    assertFalse(_registry.containsPersonalData(User.TYPE));
    assertEquals("ObfuscateUnique", _registry.getPersonalDataTagValue(Person.TAXID_PROP));
    assertTrue(_registry.doesEntityImplementObfuscation(Person.TYPE));
    assertFalse(_registry.doesEntityImplementObfuscation(User.TYPE));

    // A nullable tagged field gets null, and the non-nullable TaxID gets its default, an empty
    // string.
    assertNull(PersonalDataEntityRegistry.getNullIfNullableOrDefaultValueOfPersonalDataField(Person.NICKNAME_PROP));
    assertEquals("", PersonalDataEntityRegistry.getNullIfNullableOrDefaultValueOfPersonalDataField(Person.TAXID_PROP));
    assertThrows(IllegalArgumentException.class, () -> PersonalDataEntityRegistry.getNullIfNullableOrDefaultValueOfPersonalDataField(null));
    // Null, or a field with no PersonalData tag such as DoNotDestroy, is refused with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> PersonalDataEntityRegistry.getNullIfNullableOrDefaultValueOfPersonalDataField(Person.DONOTDESTROY_PROP));
  }

  @Test
  public void sanityCheckNamesEachBadTagAndEachTypeThatCannotBeObfuscated() {
    PersonalDataEntitySanityCheck check = new PersonalDataEntitySanityCheck();
    String[] errors = assertThrows(GWLifecycleException.class, check::sanityCheck).getMessage().split("\n");
    assertEquals(3, errors.length);
    assertEquals(List.of("Entity BadlyTagged: the PersonalData tag of field Empty has no value",
            "Entity BadlyTagged: the PersonalData tag of field Unknown has the unknown value Shred"),
        check.checkValidityOfPersonalDataTagsOnEntity(BadlyTagged.TYPE));
    assertEquals(List.of("Entity BadlyTagged holds personal data but does not implement obfuscation"),
        check.checkEntityImplementObfuscation(BadlyTagged.TYPE));
    assertTrue(check.checkValidityOfPersonalDataTagsOnEntity(Person.TYPE).isEmpty());
    assertTrue(check.checkEntityImplementObfuscation(Person.TYPE).isEmpty());
    // A null type gives an error message instead of an exception.
    assertEquals(List.of("The entity type is null"), check.checkEntityImplementObfuscation(null));
  }

  @Test
  public void credentialCannotBeActivatedOnceItOrItsUserIsObfuscated() {
    Credential credential = new Credential();
    // A credential outside any bundle can be activated.
    credential.setActive(true);
    assertTrue(credential.getActive());

    Bundle bundle = new Bundle();
    User user = bundle.add(new User());
    user.setFieldValue(User.CREDENTIAL_PROP, bundle.add(credential));
    Credential otherCredential = bundle.add(new Credential());
    bundle.add(new User()).setFieldValue(User.CREDENTIAL_PROP, otherCredential);
    bundle.commit();
    assertTrue(credential.canUpdateActive());
    credential.setActive(true);

    user.markAsObfuscated();
    otherCredential.markAsObfuscated();
    for (Credential refused : List.of(credential, otherCredential)) {
      assertFalse(refused.canUpdateActive());
      assertThrows(IllegalArgumentException.class, () -> refused.setActive(true));
    }
  }

  private static void assertRefused(String message) {
    // Only the start of the message is checked, so any text after it does not affect the result.
    Exception refusal = assertThrows(IllegalStateException.class, DataDestructionParameterCheck::verifyPersonalDataDestructionEnabled);
    assertTrue(refusal.getMessage().startsWith(message));
  }

  private static Person person(boolean doNotDestroy) {
    Person person = new Person();
    person.setFieldValue(Person.NICKNAME_PROP, "Bobby");
    person.setFieldValue(Person.DONOTDESTROY_PROP, doNotDestroy);
    return person;
  }

  /** An effective-dated entity whose obfuscator can be told to skip it and notes whether it was obfuscating now. */
  static class Slice extends KeyableBean implements Obfuscatable, Obfuscator, EffDated {
    /**
     * Slice has one personal data field.
     */
    static final EntityType TYPE = EntityType.of(Slice.class);
    static final EntityProperty NAME_PROP = TYPE.property("Name", "Name").tag("PersonalData", "ObfuscateUnique");

    /**
     * By default a slice is its own only version.
     */
    List<Slice> _versions = List.of(this);
    boolean _shouldObfuscate = true;
    boolean _obfuscatingNowBefore;

    @Override
    public EffDatedVersionListImpl<Slice> getVersionListUntyped() {
      return new EffDatedVersionListImpl<>(_versions);
    }

    @Override
    public void obfuscate() {
      obfuscator().obfuscate();
    }

    @Override
    public void obfuscateSimple() {
      obfuscator().obfuscateSimple();
    }

    private PersonalDataObfuscator obfuscator() {
      return new PersonalDataObfuscator(this) {
        @Override
        protected boolean shouldObfuscate() {
          return _shouldObfuscate;
        }

        @Override
        protected void beforeObfuscate() {
          _obfuscatingNowBefore = isObfuscatingNow();
        }

        @Override
        public Object getObfuscatedValueForPersonalDataField(IEntityPropertyInfo fieldInfo, String tagValue) {
          // Every tagged field gets x, whatever its tag value.
          return "x";
        }
      };
    }
  }

  /** A persistent type with a PersonalData tag without value, one with an unknown value, and no obfuscation. */
  static class BadlyTagged extends KeyableBean {
    static final EntityType TYPE = EntityType.of(BadlyTagged.class);

    static {
      TYPE.property("Empty").tag("PersonalData", "");
      TYPE.property("Unknown").tag("PersonalData", "Shred");
    }
  }
}
