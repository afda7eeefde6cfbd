package example;

import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;

import entity.DestructionRootPinnable;
import entity.KeyableBean;
import entity.Obfuscatable;

import gw.api.obfuscation.Obfuscator;

/** The application's entity with personal data: a nickname, obfuscated to null, and a tax ID, obfuscated to a unique value. */
public class Person extends KeyableBean implements Obfuscatable, Obfuscator, DestructionRootPinnable {
  public static final EntityType TYPE = EntityType.of(Person.class);
  public static final EntityProperty NICKNAME_PROP = TYPE.property("Nickname").tag("PersonalData", "ObfuscateDefault");
  /**
   * TaxID defaults to an empty string, while Nickname is declared without a default.
   */
  public static final EntityProperty TAXID_PROP = TYPE.property("TaxID", "").tag("PersonalData", "ObfuscateUnique");
  public static final EntityProperty DONOTDESTROY_PROP = TYPE.property("DoNotDestroy", false);

  @Override
  public boolean isDoNotDestroy() {
    // DONOTDESTROY_PROP defaults to false, so a person whose flag was never set reads as not
    // pinned.
    return (Boolean) getFieldValue(DONOTDESTROY_PROP);
  }

  @Override
  public void obfuscate() {
    new PersonObfuscator(this).obfuscate();
  }

  @Override
  public void obfuscateSimple() {
    new PersonObfuscator(this).obfuscateSimple();
  }
}
