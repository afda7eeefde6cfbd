/*
 * Tells one requester that its destruction request has finished. Only when the parent request's
 * derived status is FINISHED does it log the requester's public ID, the request's address book UID
 * and every contact public ID. It then passes the requester to the PersonalDataDestruction plugin
 * to inform external systems. Otherwise it does nothing and returns false.
 */
package com.elnovio.pl.domain.personaldata;

import com.elnovio.pl.system.entity.proxy.AbstractEditableBeanProxy;

import entity.Editable;
import entity.PersonalDataContactDestructionRequest;
import entity.PersonalDataDestructionRequest;
import entity.PersonalDataDestructionRequester;

import gw.api.system.PLLoggerCategory;
import gw.plugin.Plugins;
import gw.plugin.personaldata.PersonalDataDestruction;

import java.util.ArrayList;
import java.util.List;

import typekey.DestructionRequestStatus;

public class PersonalDataDestructionRequesterImpl extends AbstractEditableBeanProxy
    implements PersonalDataDestructionRequesterPublicMethods
{

  public PersonalDataDestructionRequesterImpl( Editable owner )
  {
    super( owner );
  }

  @Override
  protected PersonalDataDestructionRequester getOwner()
  {
    return (PersonalDataDestructionRequester) super.getOwner();
  }

  @Override
  public boolean notifyThatRequestHasFinished() {
    PersonalDataDestructionRequest personalDataDestructionRequest = getOwner().getPersonalDataDestructionRequest();
    // getStatus is recomputed from the contact requests on each call, so this check repeats the
    // aggregation instead of relying on the caller.
    if ( personalDataDestructionRequest.getStatus().equals( DestructionRequestStatus.TC_FINISHED ) ) {
      String requestID = getOwner().getPublicID();
      String addressBookUID = personalDataDestructionRequest.getAddressBookUID();
      List<String> contactPublicIDs = new ArrayList<>();

      for ( PersonalDataContactDestructionRequest contactRequest : personalDataDestructionRequest.getPersonalDataContactDestructionRequests() ) {
        contactPublicIDs.add( contactRequest.getContactPublicID() );
      }
      PLLoggerCategory.DATA_DESTRUCTION_REQUEST.info(
          "Notify requestID \"" + requestID + "\" that the contact with ABUID \"" + addressBookUID + "\" with publicIDs [" +
          String.join( ", ", contactPublicIDs ) + "] has finished processing" );

      // The plugin is looked up on every call, and true is returned once the plugin call returns.
      Plugins.get( PersonalDataDestruction.class ).notifyExternalSystemsRequestProcessed( getOwner() );
      return true;
    }
    else {
      return false;
    }
  }
}
