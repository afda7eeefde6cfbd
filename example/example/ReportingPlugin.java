/*
 * Serves as the example's PersonalDataDestruction plugin. notifyExternalSystemsRequestProcessed
 * appends each requester to an in-memory list and prints the requester's public ID with its
 * request's address book UID. Every other plugin method throws UnsupportedOperationException, so
 * only the notification path can be used with this plugin.
 */
package example;

import entity.DestructionRootPinnable;
import entity.PersonalDataDestructionRequester;
import entity.UserContact;

import gw.api.personaldata.PersonalDataDestroyer;
import gw.plugin.personaldata.PersonalDataDestruction;
import gw.plugin.personaldata.PersonalDataDisposition;
import gw.plugin.personaldata.PersonalDataPurgeContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/** The application's PersonalDataDestruction plugin: it reports and keeps each requester it is told of. */
public class ReportingPlugin implements PersonalDataDestruction {
  /**
   * Grows by one entry per notification, in call order, keeping duplicates; Example compares its
   * size before and after notifyRequesters().
   */
  private final List<PersonalDataDestructionRequester> _notified = new ArrayList<>();

  public List<PersonalDataDestructionRequester> getNotified() {
    // Returns the live list, not a copy, so callers see additions made later.
    return _notified;
  }

  @Override
  public void notifyExternalSystemsRequestProcessed(PersonalDataDestructionRequester requester) {
    _notified.add(requester);
    // The address book UID is read through the requester's back link, so the requester must
    // already be added to its request through addToPersonalDataDestructionRequesters when it is
    // notified.
    System.out.println("  plugin: told requester " + requester.getPublicID() + " that the request for "
        + requester.getPersonalDataDestructionRequest().getAddressBookUID() + " is processed");
  }

  // The example has no use for the rest of the plugin.

  @Override
  public PersonalDataDisposition shouldDestroyRoot(DestructionRootPinnable pinnable, Collection<DestructionRootPinnable> pending, DestructionRootPinnable requester) {
    throw new UnsupportedOperationException();
  }

  @Override
  public PersonalDataDisposition shouldDestroyUser(UserContact userContact) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void notifyDataProtectionOfficer(DestructionRootPinnable pinnable, String topic, String body, Date dueDate) {
    throw new UnsupportedOperationException();
  }

  @Override
  public PersonalDataPurgeContext createContext(PersonalDataPurgeContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void prepareForPurge(PersonalDataPurgeContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void postPurge(PersonalDataPurgeContext ctx) {
    throw new UnsupportedOperationException();
  }

  @Override
  public PersonalDataDestroyer getDestroyer() {
    throw new UnsupportedOperationException();
  }
}
