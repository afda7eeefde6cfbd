/*
 * Public, Gosu-published contract of a destruction request: adding contact requests, checking
 * whether all are finished, notifying requesters once they are, and reading the aggregated status.
 */
package com.elnovio.pl.domain.personaldata;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PersonalDataContactDestructionRequest;

import gw.lang.PublishInGosu;

import typekey.DestructionRequestStatus;

@PublishInGosu
@EntityInterface( InterfaceVisibility.DOMAIN )
public interface PersonalDataDestructionRequestPublicMethods
{
  void addContactDestructionRequest( PersonalDataContactDestructionRequest request );

  boolean notifyRequesters();

  boolean getAllRequestsFulfilled();

  DestructionRequestStatus getStatus();
}
