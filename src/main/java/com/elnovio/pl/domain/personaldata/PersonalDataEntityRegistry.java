package com.elnovio.pl.domain.personaldata;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.SetMultimap;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Obfuscatable;

import gw.api.obfuscation.Obfuscator;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.Map;
import java.util.Set;

public class PersonalDataEntityRegistry
{
  /**
   * The key looked up in each property's datamodel tags; its presence alone marks a personal data
   * field, and its value is read separately by getPersonalDataTagValue.
   */
  public static final String PERSONAL_DATA = "PersonalData";

  private static final PersonalDataEntityRegistry _instance = new PersonalDataEntityRegistry();

  private final SetMultimap<IEntityType, IEntityPropertyInfo> _allEntityTypesWithPersonalData = constructMapOfEntityTypesWithPersonalData();

  private static final IType _obfuscatorType = TypeSystem.get( Obfuscator.class );

  public static PersonalDataEntityRegistry getInstance() {
    return _instance;
  }

  private PersonalDataEntityRegistry() {
  }

  private SetMultimap<IEntityType, IEntityPropertyInfo> constructMapOfEntityTypesWithPersonalData() {
    ImmutableSetMultimap.Builder<IEntityType, IEntityPropertyInfo> entityBuilder = ImmutableSetMultimap.builder();
    Set<IEntityType> allEntityTypes = MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes();

    for ( IEntityType entityType : allEntityTypes ) {
      for ( IEntityPropertyInfo property : Lists.newArrayList( entityType.getEntityProperties() ) ) {
        if ( isPersonalDataField( property ) ) {
          // A type is added only when at least one of its properties is tagged, so types without
          // personal data are absent from the map.
          entityBuilder.put( entityType, property );
        }
      }
    }

    return entityBuilder.build();
  }

  public boolean containsPersonalData( IEntityType entityType ) {
    return _allEntityTypesWithPersonalData.containsKey( entityType );
  }

  public Set<IEntityPropertyInfo> getPersonalDataFields( IEntityType entityType ) {
    // For an untagged or unknown type, the Guava multimap returns an empty set, not null.
    return _allEntityTypesWithPersonalData.get( entityType );
  }

  public boolean isPersonalDataField( IEntityPropertyInfo propertyInfo ) {
    // A field counts whenever the tag key is present, whatever its value.
    return getDatamodelTags( propertyInfo ).containsKey( PERSONAL_DATA );
  }

  public String getPersonalDataTagValue( IEntityPropertyInfo propertyInfo ) {
    return getDatamodelTags( propertyInfo ).get( PERSONAL_DATA );
  }

  public SetMultimap<IEntityType, IEntityPropertyInfo> getAllEntityTypesWithPersonalData() {
    return _allEntityTypesWithPersonalData;
  }

  public Map<String, String> getDatamodelTags( IEntityPropertyInfo propertyInfo ) {
    return InternalMethods.asIEntityPropInfoInternal( propertyInfo ).getDatamodelTags();
  }

  public boolean doesEntityImplementObfuscation( IEntityType entityType ) {
    return TypeUtil.isNominallyOrStructurallyAssignable( Obfuscatable.TYPE.get(), entityType ) &&
           TypeUtil.isNominallyOrStructurallyAssignable( _obfuscatorType, entityType );
  }

  /**
   * Returns a value that can be inserted into the field when it is obfuscated.
   * <ul>
   * <li>If the field is nullable, the value is null.</li>
   * <li>If the field is not nullable, the value is the field's default value.</li>
   * </ul>
   *
   * @param propertyInfo The personal data {@link IEntityPropertyInfo} field.
   *
   * @throws IllegalArgumentException in the following scenario:
   * <ul>
   * <li>If the given field is null, or</li>
   * <li>If the field is not a personal data field</li>
   * </ul>
   */
  public static Object getNullIfNullableOrDefaultValueOfPersonalDataField(IEntityPropertyInfo propertyInfo ) {

    Preconditions.checkArgument( propertyInfo != null, "Personal Data Property Info field is null");
    // Runs only after the null check above has passed, so reading the display name for the message
    // cannot fail on a null field.
    Preconditions.checkArgument( getInstance().isPersonalDataField( propertyInfo ), "Field '" + propertyInfo.getDisplayName() + "' is not a personal data field" );

    if( InternalMethods.asIEntityPropInfoInternal( propertyInfo ).allowNullValue() ) {
      return null;
    }
    else {
      return InternalMethods.asIEntityPropInfoInternal( propertyInfo ).getDefaultValue();
    }

  }
}
