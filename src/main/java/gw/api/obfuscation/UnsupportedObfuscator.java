package gw.api.obfuscation;

import entity.Obfuscatable;

import gw.api.locale.DisplayKey;
import gw.api.personaldata.DataDestructionParameterCheck;

/**
 * An obfuscation implementation for entities without obfuscation support.  After verifying
 * that personal data destruction is enabled, it throws an {@code UnsupportedOperationException}
 * along with an error message indicating that obfuscation for this entity is not implemented.
 */
public class UnsupportedObfuscator implements Obfuscator {
  private final Obfuscatable _owner;

  public UnsupportedObfuscator(Obfuscatable owner) {
    _owner = owner;
  }

  @Override
  public final void obfuscate() {
    // Configuration is checked first, so with destruction disabled the caller gets
    // IllegalStateException instead of UnsupportedOperationException.
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    throw new UnsupportedOperationException(DisplayKey.get("PersonalData.Error.ObfuscateNotImplemented",
        _owner.getIntrinsicType().getDisplayName()));
  }

  @Override
  public final void obfuscateSimple() {
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    throw new UnsupportedOperationException(DisplayKey.get("PersonalData.Error.ObfuscateNotImplemented",
        _owner.getIntrinsicType().getDisplayName()));
  }
}
