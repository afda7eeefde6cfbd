/*
 * Behaviour of a destruction request that groups per-contact requests. A contact request can be
 * added only in NEW status, and adding one clears the requesters-notified flag.
 * getAllRequestsFulfilled queries the database for any unfinished contact request. When that query
 * finds none, notifyRequesters calls every requester and sets the flag. getStatus instead derives
 * an overall status from the contact requests held on the entity.
 */
package com.elnovio.pl.domain.personaldata;

import com.elnovio._generated.entity.PersonalDataDestructionRequestInternal;
import com.elnovio.personaldata.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableBeanProxy;

import entity.Editable;
import entity.PersonalDataContactDestructionRequest;
import entity.PersonalDataDestructionRequest;
import entity.PersonalDataDestructionRequester;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.entity.TypeKey;

import java.util.Arrays;
import java.util.List;

import typekey.ContactDestructionStatus;
import typekey.ContactDestructionStatusCategory;
import typekey.DestructionRequestStatus;

public class PersonalDataDestructionRequestImpl extends AbstractEditableBeanProxy
    implements PersonalDataDestructionRequestPublicMethods
{

  public PersonalDataDestructionRequestImpl( Editable owner )
  {
    super( owner );
  }

  @Override
  protected PersonalDataDestructionRequest getOwner()
  {
    return (PersonalDataDestructionRequest) super.getOwner();
  }

  @Override
  public void addContactDestructionRequest( PersonalDataContactDestructionRequest request ){
    PersonalDataDestructionRequestInternal destructionRequestInternal = InternalMethods.asPersonalDataDestructionRequestInternal( getOwner() );
    destructionRequestInternal.addToPersonalDataContactDestructionRequests( request );
    // A new contact means at least one destruction is unfinished, so the requesters will need to
    // be notified again later.
    if ( request.getStatus() == ContactDestructionStatus.TC_NEW ) {
      destructionRequestInternal.setRequestersNotified( false );
    }
    else {
      throw new IllegalStateException( "Cannot add a new request that is not new" );
    }
  }

  @Override
  public boolean notifyRequesters() {
    // While any contact request is unfinished, nothing happens and false is returned. Otherwise
    // each requester is asked to notify, and that call itself checks that getStatus is FINISHED.
    // The flag is set to true whatever each requester returned.
    if ( getAllRequestsFulfilled() ) {
      for ( PersonalDataDestructionRequester purgeRequester : getOwner().getPersonalDataDestructionRequesters() ) {
        purgeRequester.notifyThatRequestHasFinished();
      }

      PersonalDataDestructionRequestInternal destructionRequestInternal = InternalMethods.asPersonalDataDestructionRequestInternal( getOwner() );
      destructionRequestInternal.setRequestersNotified( true );
      return true;
    }
    return false;
  }

  @Override
  public boolean getAllRequestsFulfilled() {
    // Collects every status typekey in the finished category, so adding a finished status needs no
    // change here.
    List<ContactDestructionStatus> finishedStatusTypeKeys = ContactDestructionStatus.TYPE.get().getTypeKeysByCategories( new ContactDestructionStatusCategory[]{ ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSFINISHED } );
    // Looks for contact requests of this owner whose status is outside the finished list. Finding
    // none counts as fulfilled, which also holds when the request has no contact requests at all.
    return Queries.createQuery( PersonalDataContactDestructionRequest.TYPE.get() )
                  .compare( PersonalDataContactDestructionRequest.PERSONALDATADESTRUCTIONREQUEST_PROP.get(), Relop.Equals, getOwner() )
                  .compareNotIn( PersonalDataContactDestructionRequest.STATUS_PROP.get(), finishedStatusTypeKeys )
                  .select().isEmpty();
  }

  @Override
  public DestructionRequestStatus getStatus() {
    boolean containsNewStatus = false;
    boolean containsFinalStatus = false;
    boolean inProgress = false;

    // Each contact falls into exactly one bucket, checked in this order: not-processed, then
    // finished, else in progress.
    for ( PersonalDataContactDestructionRequest contactRequest : getOwner().getPersonalDataContactDestructionRequests() ) {
      ContactDestructionStatus status = contactRequest.getStatus();
      List<TypeKey> listOfCategories = Arrays.asList( status.getCategories() );
      if ( listOfCategories.contains( ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSNOTPROCESSED ) ) {
        containsNewStatus = true;
      }
      else if ( listOfCategories.contains( ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSFINISHED ) ) {
        containsFinalStatus = true;
      }
      else {
        inProgress = true;
      }
    }

    // Example: two not-processed contacts give UNPROCESSED, and two finished contacts give
    // FINISHED. One not-processed plus one finished contact, or any contact in neither category,
    // gives INPROGRESS. With no contacts every flag stays false, which also falls through to
    // INPROGRESS.
    if ( !inProgress && !containsFinalStatus && containsNewStatus ) {
      return DestructionRequestStatus.TC_UNPROCESSED;
    }
    else if ( containsFinalStatus && !containsNewStatus && !inProgress ) {
      return DestructionRequestStatus.TC_FINISHED;
    }

    return DestructionRequestStatus.TC_INPROGRESS;
  }
}
