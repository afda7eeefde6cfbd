package entity;

import com.elnovio._generated.entity.ObfuscatableInternal;
import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;
import com.elnovio.pl.domain.obfuscation.ObfuscatableMethodsImpl;

import gw.api.obfuscation.ObfuscatablePublicMethods;
import gw.api.obfuscation.UnsupportedObfuscator;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.function.Supplier;

/**
 * An entity whose personal data can be obfuscated. Its methods go to the entity's own
 * {@link ObfuscatableMethodsImpl}; obfuscate() and obfuscateSimple() go to its obfuscator: an entity
 * that is an Obfuscator gives its own, any other gets an {@link UnsupportedObfuscator}.
 */
public interface Obfuscatable extends Bean, ObfuscatablePublicMethods, ObfuscatableInternal {
  EntityType TYPE = EntityType.of(Obfuscatable.class);
  EntityProperty OBFUSCATEDINTERNAL_PROP = TYPE.property("ObfuscatedInternal", false);

  Object getFieldValue(IEntityPropertyInfo field);

  void setFieldValue(IEntityPropertyInfo field, Object value);

  <T> T getDelegate(Class<T> type, Supplier<T> maker);

  default boolean isObfuscatedInternal() {
    return (Boolean) getFieldValue(OBFUSCATEDINTERNAL_PROP);
  }

  @Override
  default void setObfuscatedInternal(boolean value) {
    setFieldValue(OBFUSCATEDINTERNAL_PROP, value);
  }

  @Override
  default void markAsObfuscated() {
    obfuscatableMethods().markAsObfuscated();
  }

  @Override
  default boolean isObfuscated() {
    return obfuscatableMethods().isObfuscated();
  }

  @Override
  default boolean isObfuscatingNow() {
    return obfuscatableMethods().isObfuscatingNow();
  }

  @Override
  default void setObfuscatingNow(boolean value) {
    obfuscatableMethods().setObfuscatingNow(value);
  }

  default void obfuscate() {
    new UnsupportedObfuscator(this).obfuscate();
  }

  default void obfuscateSimple() {
    new UnsupportedObfuscator(this).obfuscateSimple();
  }

  private ObfuscatableMethodsImpl obfuscatableMethods() {
    return getDelegate(ObfuscatableMethodsImpl.class, () -> new ObfuscatableMethodsImpl(this));
  }
}
