package com.elnovio.pl.domain.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import entity.PersonalDataContactDestructionRequest;

import org.junit.Test;

import typekey.ContactDestructionStatus;

public class DestructionRequestTest {
  @Test
  public void updateStatusDatesAFinishedStatusAndRefusesNewAndAnyChangeAfterIt() {
    PersonalDataContactDestructionRequest contactRequest = new PersonalDataContactDestructionRequest();
    assertThrows(IllegalStateException.class, () -> contactRequest.updateStatus(ContactDestructionStatus.TC_NEW));

    contactRequest.updateStatus(ContactDestructionStatus.TC_RERUN);
    assertEquals(ContactDestructionStatus.TC_RERUN, contactRequest.getStatus());
    assertNull(contactRequest.getDestructionDate());

    contactRequest.updateStatus(ContactDestructionStatus.TC_COMPLETED);
    assertEquals(ContactDestructionStatus.TC_COMPLETED, contactRequest.getStatus());
    assertNotNull(contactRequest.getDestructionDate());

    assertThrows(IllegalStateException.class, () -> contactRequest.updateStatus(ContactDestructionStatus.TC_RERUN));
    assertEquals(ContactDestructionStatus.TC_COMPLETED, contactRequest.getStatus());
  }
}
