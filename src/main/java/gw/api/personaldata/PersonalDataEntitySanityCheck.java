package gw.api.personaldata;

import com.elnovio.pl.domain.personaldata.PersonalDataEntityRegistry;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.sanitycheck.PreStartupSanityCheck;

import gw.api.locale.DisplayKey;
import gw.entity.IDelegateType;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.exception.GWLifecycleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.PersonalDataTagValue;

public class PersonalDataEntitySanityCheck extends PreStartupSanityCheck {
  public void sanityCheck() throws GWLifecycleException {
    List<String> errors = new ArrayList<String>();
    for (IEntityType entityType : PersonalDataEntityRegistry.getInstance().getAllEntityTypesWithPersonalData().keySet()) {
      errors.addAll(checkValidityOfPersonalDataTagsOnEntity(entityType));
      errors.addAll(checkEntityImplementObfuscation(entityType));
    }
    // Joining with newlines gives one message line per error, and an empty list lets startup
    // continue.
    if (errors.size() > 0) {
      throw new GWLifecycleException(StringUtils.join(errors, "\n"));
    }
  }


  public List<String> checkValidityOfPersonalDataTagsOnEntity(IEntityType entityType) {
    if (entityType == null) {
      return Arrays.asList(DisplayKey.get("PersonalData.Error.NullEntity"));
    }

    List<String> errors = new ArrayList<String>();
    // Tags are checked only on persistent types and delegate types; any other type yields no
    // errors.
    if (InternalMethods.asIEntityTypeInternal(entityType).getMetadataNode().isPersistent() || entityType instanceof IDelegateType) {
      for (IEntityPropertyInfo field : PersonalDataEntityRegistry.getInstance().getPersonalDataFields(entityType)) {
        String personalDataTagValue = PersonalDataEntityRegistry.getInstance().getPersonalDataTagValue(field);
        // A null or empty tag gets a different message from a tag that is not a
        // PersonalDataTagValue code, and only the latter quotes the bad value.
        if (personalDataTagValue == null || personalDataTagValue.isEmpty()) {
          errors.add(DisplayKey.get("PersonalData.Error.Tag.Value.Empty", entityType.getDisplayName(), field.getDisplayName()));
        } else if (PersonalDataTagValue.getTypeKey(personalDataTagValue) == null) {
          errors.add(DisplayKey.get("PersonalData.Error.Tag.Value", entityType.getDisplayName(), field.getDisplayName(), personalDataTagValue));
        }
      }
    }
    return errors;
  }

  public List<String> checkEntityImplementObfuscation(IEntityType entityType) {
    if (entityType == null) {
      return Arrays.asList(DisplayKey.get("PersonalData.Error.NullEntity"));
    }

    List<String> errors = new ArrayList<String>();
    if (PersonalDataEntityRegistry.getInstance().containsPersonalData(entityType)
        && !entityType.isAbstract()
        && InternalMethods.asIEntityTypeInternal(entityType).getMetadataNode().isPersistent()
        && !PersonalDataEntityRegistry.getInstance().doesEntityImplementObfuscation(entityType)) {
      errors.add(DisplayKey.get("PersonalData.Error.Missing.Implement", entityType.getDisplayName()));
    }
    return errors;
  }
}
