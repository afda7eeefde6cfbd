/*
 * Moves a per-contact destruction request between statuses. It rejects a return to NEW and rejects
 * any change once the current status is in the finished category. When the new status is itself
 * finished, it also stamps the destruction date with the current date, so the date is written on
 * the move into a finished state.
 */
package com.elnovio.pl.domain.personaldata;

import com.elnovio.personaldata.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableBeanProxy;

import entity.Editable;
import entity.PersonalDataContactDestructionRequest;

import gw.api.util.DateUtil;

import java.util.Arrays;

import typekey.ContactDestructionStatus;
import typekey.ContactDestructionStatusCategory;

public class PersonalDataContactDestructionRequestImpl extends AbstractEditableBeanProxy
    implements PersonalDataContactDestructionRequestPublicMethods
{

  public PersonalDataContactDestructionRequestImpl( Editable owner )
  {
    super( owner );
  }

  @Override
  protected PersonalDataContactDestructionRequest getOwner()
  {
    return (PersonalDataContactDestructionRequest) super.getOwner();
  }

  @Override
  public void updateStatus( ContactDestructionStatus status ) {
    // NEW is the starting status, and updateStatus can never set it again.
    if ( status == ContactDestructionStatus.TC_NEW ) {
      throw new IllegalStateException( "Cannot set the status of contact: " + getOwner().getContactPublicID() + " destruction request with NEW" );
    }

    if ( Arrays.stream( getOwner().getStatus().getCategories() ).anyMatch( category -> category == ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSFINISHED ) ) {
      throw new IllegalStateException( "Cannot set the status of contact : " + getOwner().getContactPublicID() + " destruction request that is already in a final state" );
    }
    // The status is written through the internal interface; the date follows only when the new
    // status carries the finished category.
    InternalMethods.asPersonalDataContactDestructionRequestInternal( getOwner() ).setStatus( status );
    if ( Arrays.stream( status.getCategories() ).anyMatch( category -> category == ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSFINISHED ) ) {
      InternalMethods.asPersonalDataContactDestructionRequestInternal( getOwner() ).setDestructionDate( DateUtil.currentDate() );
    }
  }
}
