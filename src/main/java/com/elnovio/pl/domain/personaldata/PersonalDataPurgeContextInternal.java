/*
 * Static gateway to restricted operations on PersonalDataPurgeContext: creating a context for a
 * pinnable destruction root, attaching it to a bundle, and completing the purge. Each call
 * delegates to the FriendAccess implementation obtained through the friend accessor registered for
 * PersonalDataPurgeContext.
 */
package com.elnovio.pl.domain.personaldata;

import com.elnovio.pl.system.internal.FriendAccessor;

import entity.DestructionRootPinnable;

import gw.pl.persistence.core.Bundle;
import gw.plugin.personaldata.PersonalDataPurgeContext;

public class PersonalDataPurgeContextInternal
{
  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<>( PersonalDataPurgeContext.class );

  public static void useInBundle( PersonalDataPurgeContext context, Bundle bundle )
  {
    FRIEND_ACCESSOR.access().useInBundle( context, bundle );
  }

  public static void completePurgeInContext( PersonalDataPurgeContext context )
  {
    FRIEND_ACCESSOR.access().completePurgeInContext( context );
  }

  public static PersonalDataPurgeContext newContext( DestructionRootPinnable pinnable )
  {
    return FRIEND_ACCESSOR.access().createContext( pinnable );
  }

  public interface FriendAccess
  {
    void useInBundle( PersonalDataPurgeContext context, Bundle bundle );

    void completePurgeInContext( PersonalDataPurgeContext context );

    PersonalDataPurgeContext createContext( DestructionRootPinnable pinnable );
  }
}
