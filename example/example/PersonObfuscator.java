package example;

import entity.Obfuscatable;

import gw.api.personaldata.obfuscation.PersonalDataObfuscator;
import gw.entity.IEntityPropertyInfo;

/** The application's obfuscator: an ObfuscateUnique field becomes its name and the entity's ID. */
public class PersonObfuscator extends PersonalDataObfuscator {
  public PersonObfuscator(Obfuscatable bean) {
    super(bean);
  }

  @Override
  public Object getObfuscatedValueForPersonalDataField(IEntityPropertyInfo fieldInfo, String tagValue) {
    return fieldInfo.getName() + SEPARATOR + getOwner().getID();
  }
}
