package gw.api.obfuscation;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Interface representing an obfuscation implementation for an entity object.<br/>
 * <br/>
 * An implementation of this interface should null out, overwrite or erase data that is
 * represented on the owner.  It may do this directly or may call other methods upon
 * the owner or other objects.  For examples see the implementations:
 * {@link gw.api.personaldata.obfuscation.PersonalDataObfuscator},
 * and {@link gw.api.obfuscation.UnsupportedObfuscator}<br/>
 * <br/>
 * Example call chain:<br/>
 * <br/>
 * <p>- Call one of the methods on Obfuscatable: obfuscate() or obfuscateSimple()<br/>
 * &nbsp;- obfuscate()<br/>
 * &nbsp;&nbsp;- isDoNotDestroy() - if true, throw IllegalStateException<br/>
 * &nbsp;&nbsp;- if effective dated, call obfuscateSimple() on every version of this instance<br/>
 * &nbsp;&nbsp;- otherwise call obfuscateSimple()<br/>
 * &nbsp;- obfuscateSimple()<br/>
 * &nbsp;&nbsp;- check data configuration<br/>
 * &nbsp;&nbsp;- shouldObfuscate()<br/>
 * &nbsp;&nbsp;- Do stuff to obfuscate this instance.<br/>
 * &nbsp;&nbsp;- markAsObfuscated()<br/>
 * <br/>
 * </p>
 */
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface Obfuscator {
  //<editor-fold desc="PublicMethods">
  /**
   * Obfuscates this instance.  An implementation may perform special handling for
   * effective dated objects, calling {@code obfuscateSimple()} for each slice obfuscated.
   */
  public void obfuscate();

  /**
   * Obfuscation method that handles this instance as a single, non effective dated object.
   */
  public void obfuscateSimple();
  //</editor-fold>
}
