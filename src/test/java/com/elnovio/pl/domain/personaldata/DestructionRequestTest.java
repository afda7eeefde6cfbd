/*
 * Tests the personal data destruction requests against an in-memory bundle: how a contact
 * destruction request's status may change, how contact requests are linked to their parent
 * request, the parent status worked out from its children, the committed-row check behind
 * getAllRequestsFulfilled, and notifying requesters through the registered PersonalDataDestruction
 * plugin. Most tests start from committedRequest, which stores a request with two contact requests
 * and one requester and commits them. Where an answer depends on stored rows, the test commits
 * after changing a status and only then asserts, so the order of update, commit and check matters.
 */
package com.elnovio.pl.domain.personaldata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import entity.PersonalDataContactDestructionRequest;
import entity.PersonalDataDestructionRequest;
import entity.PersonalDataDestructionRequester;

import example.ReportingPlugin;

import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.personaldata.PersonalDataDestruction;

import java.util.List;

import org.junit.Test;

import typekey.ContactDestructionStatus;
import typekey.DestructionRequestStatus;

public class DestructionRequestTest {
  /**
   * JUnit makes a new test instance for each test method, so each test gets a fresh bundle, which
   * it shares with committedRequest.
   */
  private final Bundle _bundle = new Bundle();

  @Test
  public void updateStatusDatesAFinishedStatusAndRefusesNewAndAnyChangeAfterIt() {
    PersonalDataContactDestructionRequest contactRequest = new PersonalDataContactDestructionRequest();
    // A contact request may not be moved to TC_NEW; the refusal is an IllegalStateException.
    assertThrows(IllegalStateException.class, () -> contactRequest.updateStatus(ContactDestructionStatus.TC_NEW));

    contactRequest.updateStatus(ContactDestructionStatus.TC_RERUN);
    assertEquals(ContactDestructionStatus.TC_RERUN, contactRequest.getStatus());
    // TC_RERUN is not a finished status, so no destruction date is set yet.
    assertNull(contactRequest.getDestructionDate());

    contactRequest.updateStatus(ContactDestructionStatus.TC_COMPLETED);
    assertEquals(ContactDestructionStatus.TC_COMPLETED, contactRequest.getStatus());
    // Moving to TC_COMPLETED stamps the destruction date.
    assertNotNull(contactRequest.getDestructionDate());

    // Once a contact request is finished, every further update throws and the status stays
    // TC_COMPLETED.
    assertThrows(IllegalStateException.class, () -> contactRequest.updateStatus(ContactDestructionStatus.TC_RERUN));
    assertEquals(ContactDestructionStatus.TC_COMPLETED, contactRequest.getStatus());
  }

  @Test
  public void addContactDestructionRequestLinksANewOneAndRefusesOneThatIsNotNew() {
    PersonalDataDestructionRequest request = new PersonalDataDestructionRequest();
    // The flag is set to true first so that the final assertion shows that adding a contact
    // request resets it to false.
    request.setRequestersNotified(true);
    PersonalDataContactDestructionRequest contactRequest = new PersonalDataContactDestructionRequest();
    request.addContactDestructionRequest(contactRequest);
    assertArrayEquals(new Object[]{contactRequest}, request.getPersonalDataContactDestructionRequests());
    // The back link to the parent is read through the raw field,
    // PERSONALDATADESTRUCTIONREQUEST_PROP.
    assertSame(request, contactRequest.getFieldValue(PersonalDataContactDestructionRequest.PERSONALDATADESTRUCTIONREQUEST_PROP));
    assertFalse(request.getRequestersNotified());

    PersonalDataContactDestructionRequest finished = new PersonalDataContactDestructionRequest();
    // TC_NOTDESTROYED is a finished status, and a contact request that is no longer new cannot be
    // added to a request.
    finished.updateStatus(ContactDestructionStatus.TC_NOTDESTROYED);
    assertThrows(IllegalStateException.class, () -> request.addContactDestructionRequest(finished));
  }

  @Test
  public void statusIsUnprocessedWhileAllAreNewFinishedWhenAllAreFinishedElseInProgress() {
    PersonalDataDestructionRequest request = committedRequest();
    PersonalDataContactDestructionRequest[] contactRequests = request.getPersonalDataContactDestructionRequests();
    // Both contact requests are still new, so the request is unprocessed.
    assertEquals(DestructionRequestStatus.TC_UNPROCESSED, request.getStatus());
    contactRequests[0].updateStatus(ContactDestructionStatus.TC_MANUALINTERVENTION);
    // One child leaving TC_NEW, even for manual intervention, makes the whole request in progress.
    assertEquals(DestructionRequestStatus.TC_INPROGRESS, request.getStatus());
    contactRequests[0].updateStatus(ContactDestructionStatus.TC_COMPLETED);
    // One completed and one still new is not enough: the request stays in progress.
    assertEquals(DestructionRequestStatus.TC_INPROGRESS, request.getStatus());
    contactRequests[1].updateStatus(ContactDestructionStatus.TC_PARTIAL);
    // TC_PARTIAL counts as finished, so completed plus partial makes the request finished.
    assertEquals(DestructionRequestStatus.TC_FINISHED, request.getStatus());
  }

  @Test
  public void allRequestsFulfilledAnswersFromTheCommittedRows() {
    PersonalDataDestructionRequest request = committedRequest();
    PersonalDataDestructionRequest other = committedRequest();
    for (PersonalDataContactDestructionRequest contactRequest : request.getPersonalDataContactDestructionRequests()) {
      contactRequest.updateStatus(ContactDestructionStatus.TC_COMPLETED);
    }
    // The completed statuses are not committed yet, so the answer, read from stored rows, is still
    // false.
    assertFalse(request.getAllRequestsFulfilled());
    _bundle.commit();
    assertTrue(request.getAllRequestsFulfilled());
    // The other request's contact requests are still new, which shows the answer is per request.
    assertFalse(other.getAllRequestsFulfilled());
  }

  @Test
  public void requestersAreNotifiedOnceEveryContactRequestIsFinished() {
    ReportingPlugin plugin = new ReportingPlugin();
    // The test plugin records each requester it is asked to notify.
    Plugins.register(PersonalDataDestruction.class, plugin);
    PersonalDataDestructionRequest request = committedRequest();
    PersonalDataContactDestructionRequest[] contactRequests = request.getPersonalDataContactDestructionRequests();
    PersonalDataDestructionRequester requester = request.getPersonalDataDestructionRequesters()[0];
    contactRequests[0].updateStatus(ContactDestructionStatus.TC_COMPLETED);
    _bundle.commit();
    // With only one of the two contact requests finished, neither the request nor the requester
    // sends a notice, and the flag stays false.
    assertFalse(request.notifyRequesters());
    assertFalse(requester.notifyThatRequestHasFinished());
    assertTrue(plugin.getNotified().isEmpty());
    assertFalse(request.getRequestersNotified());

    contactRequests[1].updateStatus(ContactDestructionStatus.TC_NOTDESTROYED);
    _bundle.commit();
    // After the second contact request finishes and is committed, the request notifies its one
    // requester once and sets the flag.
    assertTrue(request.notifyRequesters());
    assertEquals(List.of(requester), plugin.getNotified());
    assertTrue(request.getRequestersNotified());
  }

  private PersonalDataDestructionRequest committedRequest() {
    // Builds one request, with address book UID ab:1 and contact requests pc:1 and pc:2, all added
    // to the shared bundle.
    PersonalDataDestructionRequest request = _bundle.add(new PersonalDataDestructionRequest());
    request.setAddressBookUID("ab:1");
    for (String contactPublicID : List.of("pc:1", "pc:2")) {
      PersonalDataContactDestructionRequest contactRequest = _bundle.add(new PersonalDataContactDestructionRequest());
      contactRequest.setContactPublicID(contactPublicID);
      request.addContactDestructionRequest(contactRequest);
    }
    request.addToPersonalDataDestructionRequesters(_bundle.add(new PersonalDataDestructionRequester()));
    // Committing here makes the rows stored, which the status and fulfilment checks in the tests
    // read.
    _bundle.commit();
    return request;
  }
}
