/*
 * Public, Gosu-published contract that tells a requester its destruction request has finished; the
 * boolean reports whether it had.
 */
package com.elnovio.pl.domain.personaldata;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( InterfaceVisibility.DOMAIN )
public interface PersonalDataDestructionRequesterPublicMethods
{
  boolean notifyThatRequestHasFinished();
}
