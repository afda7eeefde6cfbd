package gw.api.personaldata.obfuscation;

import com.elnovio.personaldata.system.internal.InternalMethods;
import com.elnovio.pl.domain.personaldata.PersonalDataEntityRegistry;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.DestructionRootPinnable;
import entity.EffDated;
import entity.Obfuscatable;

import gw.api.locale.DisplayKey;
import gw.api.obfuscation.Obfuscator;
import gw.api.personaldata.DataDestructionParameterCheck;
import gw.entity.IEntityPropertyInfo;
import gw.lang.PublishInGosu;

import java.util.List;
import java.util.Set;

import typekey.PersonalDataTagValue;

/**
 * An abstract class that should be extended to obfuscate the personal data fields of an entity.
 * <br/>
 * The high level algorithmic description of an obfuscator:<br/>
 * <br/>
 * <ol>
 * <li>Refuse to obfuscate an owner marked as do not destroy.
 * <li>Obfuscate each slice of an effective dated owner, otherwise the owner itself, as follows:
 * <li>Verify personal data destruction is enabled {@code checkConfiguration()}
 * <li>Determine if instance can be obfuscated {@code #shouldObfuscate()}
 * <li>Call {@code #beforeObfuscate()}
 * <li>Obfuscate the fields marked as personal data.
 * <li>Mark the instance as obfuscated.
 * </ol>
 */
@PublishInGosu
public abstract class PersonalDataObfuscator implements Obfuscator {
  public static final String SEPARATOR = "+";
  private final Obfuscatable _owner;

  public PersonalDataObfuscator(Obfuscatable bean) {
    _owner = bean;
  }

  public Obfuscatable getOwner() {
    return _owner;
  }

  @Override
  public void obfuscate() {
    // Checked once for the whole owner before any slice is touched, so a pinned owner is left
    // entirely unchanged.
    if ((_owner instanceof DestructionRootPinnable) && ((DestructionRootPinnable) _owner).isDoNotDestroy()) {
      throw new IllegalStateException(DisplayKey.get("PersonalData.Obfuscator.Exception.DoNotDestroyIsSet", _owner.getIntrinsicType().getDisplayName(), _owner.getID()));
    }
    try {
      // The flag covers the whole run and is cleared in finally, so it is reset even when a check,
      // hook or setter throws.
      InternalMethods.asObfuscatableInternal(getOwner()).setObfuscatingNow(true);
      if (_owner instanceof EffDated) {
        obfuscateAllSlices();
      } else {
        obfuscateSimple();
      }
    } finally {
      InternalMethods.asObfuscatableInternal(getOwner()).setObfuscatingNow(false);
    }
  }

  @Override
  public final void obfuscateSimple() {
    checkConfiguration();
    if (shouldObfuscate()) {
      beforeObfuscate();
      obfuscatePersonalDataFields();
      _owner.markAsObfuscated();
    }
  }

  /**
   * A constraint on any call for obfuscation.  Classes extending PersonalDataObfuscator can use
   * this method to determine if it should be obfuscated.
   *
   * @return defaults to returning {@code true}, but if a case exists the implementors should
   * do the conditional logic and return if it should be obfuscated
   */
  protected boolean shouldObfuscate() {
    return true;
  }

  /**
   * Verify data destruction can occur.
   */
  private void checkConfiguration() {
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
  }

  /**
   * Hook called before the personal data fields are obfuscated.  Does nothing by default.
   */
  protected void beforeObfuscate() {
  }

  /**
   * Implement with logic to return the obfuscated value for the {@code fieldInfo} requested.
   * Not called for fields tagged with the obfuscate default tag value.
   *
   * @param fieldInfo the field to obfuscate
   * @param tagValue  the personal data tag value for the field
   * @return the obfuscated value
   */
  public abstract Object getObfuscatedValueForPersonalDataField(IEntityPropertyInfo fieldInfo, String tagValue);

  /**
   * Obfuscates all the effective dated slices of the owner, including zero width slices.
   */
  protected final void obfuscateAllSlices() {
    List<EffDated> allEffDatedBeans = getAllSlices(false);
    for (EffDated effDatedBean : allEffDatedBeans) {
      ((Obfuscatable) effDatedBean).obfuscateSimple();
    }
  }

  /**
   * Sets all the values of the fields marked personal data on this instance of the entity.
   */
  protected final void obfuscatePersonalDataFields() {
    Set<IEntityPropertyInfo> fields = getPersonalDataFields();
    for (IEntityPropertyInfo field : fields) {
      String fieldTagValue = getPersonalDataTagValue(field);
      Object obfuscatedValue;
      if (!fieldTagValue.equals(PersonalDataTagValue.TC_OBFUSCATEDEFAULT.getCode())) {
        obfuscatedValue = getObfuscatedValueForPersonalDataField(field, fieldTagValue);
      } else {
        // Null when the field is nullable, otherwise the field's default value.
        obfuscatedValue = PersonalDataEntityRegistry.getNullIfNullableOrDefaultValueOfPersonalDataField(field);
      }
      _owner.setFieldValue(field, obfuscatedValue);
    }
  }

  /**
   * Return all versions of the effective dated entity subject to obfuscation.
   *
   * @param excludeZeroWidthSlices denotes if zero width slices should be excluded
   * @return the list of slices
   */
  protected final List<EffDated> getAllSlices(boolean excludeZeroWidthSlices) {
    // Only valid for an EffDated owner; any other owner throws ClassCastException.
    return ((EffDatedVersionListImpl<EffDated>) ((EffDated) _owner).getVersionListUntyped()).getAllVersions(excludeZeroWidthSlices);
  }

  /**
   * @return the fields of this instance marked as containing personal information.
   */
  protected final Set<IEntityPropertyInfo> getPersonalDataFields() {
    return PersonalDataEntityRegistry.getInstance().getPersonalDataFields(_owner.getIntrinsicType());
  }

  /**
   * Return the {@code PersonalDataTagValue} code for the field specified.
   *
   * @param field the entity property info for the field.
   * @return the code for the {@code PersonalDataTagValue} given an {@code IEntityPropertyInfo} for the field.
   */
  protected final String getPersonalDataTagValue(IEntityPropertyInfo field) {
    return PersonalDataEntityRegistry.getInstance().getPersonalDataTagValue(field);
  }
}
