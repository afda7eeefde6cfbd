package gw.api.obfuscation;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Public methods of an entity that can be obfuscated.
 */
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface ObfuscatablePublicMethods {
  //<editor-fold desc="PublicMethods">
  /**
   * Updates the state of the entity to mark it as obfuscated.  This needs to be the last
   * step/statement within any identified obfuscation path for an entity.
   */
  public void markAsObfuscated();

  /**
   * @return true if this object is obfuscated, otherwise false
   */
  public boolean isObfuscated();
  //</editor-fold>
}
