package gw.plugin.personaldata;

import com.elnovio.pl.domain.personaldata.PersonalDataPurgeContextInternal;

import entity.DestructionRootPinnable;
import entity.KeyableBean;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

/**
 * A context object for a personal data purge. By default it only contains the DestructionRootPinnable
 * but it can be extended through the protected copy constructor.
 */
@PublishInGosu
public class PersonalDataPurgeContext {
  // the root pinnable being purged
  private DestructionRootPinnable _pinnable;

  // friend access
  private PersonalDataPurgeContext(DestructionRootPinnable pinnable) {
    _pinnable = pinnable;
  }
  /**
   * Subclasses extend the context only through this copy, which carries over the pinnable.
   */
  protected PersonalDataPurgeContext(PersonalDataPurgeContext other) {
    _pinnable = other._pinnable;
  }
  static {
    // The constructor is private, so contexts are created only through this accessor registered on
    // class load.
    PersonalDataPurgeContextInternal.FRIEND_ACCESSOR.init(new PersonalDataPurgeContextInternal.FriendAccess() {
      @Override
      public PersonalDataPurgeContext createContext(DestructionRootPinnable pinnable) {
        return new PersonalDataPurgeContext(pinnable);
      }

      @Override
      public void completePurgeInContext(PersonalDataPurgeContext ctx) {
        ctx.completePurgeInContext();
      }

      @Override
      public void useInBundle(PersonalDataPurgeContext ctx, Bundle b) {
        ctx.useInBundle(b);
      }
    });
  }

  public final DestructionRootPinnable getPinnable() {
    return _pinnable;
  }

  // releases the pinnable once the purge is complete
  private void completePurgeInContext() {
    // After completion getPinnable returns null.
    _pinnable = null;
  }

  private void useInBundle(Bundle b) {
    // The field is replaced by the bundle's copy, so later getPinnable calls return the instance
    // held in that bundle.
    _pinnable = (DestructionRootPinnable)b.add((KeyableBean)_pinnable);
  }
}
