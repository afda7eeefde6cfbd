package typekey;

import gw.entity.TypeKey;
import gw.entity.TypeList;

/** The values of the PersonalData datamodel tag: how a field is obfuscated. */
public final class PersonalDataTagValue extends TypeKey {
  public static final TypeList<PersonalDataTagValue> TYPE = new TypeList<>();

  public static final PersonalDataTagValue TC_OBFUSCATEDEFAULT = TYPE.add(new PersonalDataTagValue("ObfuscateDefault"));
  public static final PersonalDataTagValue TC_OBFUSCATEUNIQUE = TYPE.add(new PersonalDataTagValue("ObfuscateUnique"));

  private PersonalDataTagValue(String code) {
    super(code);
  }

  /** The typekey of the code, null for an unknown code. */
  public static PersonalDataTagValue getTypeKey(String code) {
    return TYPE.getTypeKey(code);
  }
}
