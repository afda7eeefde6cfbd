/*
 * Holds one destruction request: its address book UID, a RequestersNotified flag that defaults to
 * false, and in-memory lists of its contact requests and requesters. Both add methods set the
 * child's back link to this request before appending it. Status, fulfilment, notification and
 * addContactDestructionRequest are not kept here; they pass to PersonalDataDestructionRequestImpl.
 * setRequestersNotified and addToPersonalDataContactDestructionRequests belong to the internal
 * interface, whose friend accessor the static block initializes.
 */
package entity;

import com.elnovio._generated.entity.PersonalDataDestructionRequestInternal;
import com.elnovio._generated.entity.PersonalDataDestructionRequestInternalAccess;
import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;
import com.elnovio.pl.domain.personaldata.PersonalDataDestructionRequestImpl;
import com.elnovio.pl.domain.personaldata.PersonalDataDestructionRequestPublicMethods;

import java.util.ArrayList;
import java.util.List;

import typekey.DestructionRequestStatus;

/** A request to destroy the personal data of the contacts of one address book UID, and who asked for it. */
public class PersonalDataDestructionRequest extends KeyableBean
    implements Editable, PersonalDataDestructionRequestPublicMethods, PersonalDataDestructionRequestInternal {
  public static final EntityType TYPE = EntityType.of(PersonalDataDestructionRequest.class);
  public static final EntityProperty ADDRESSBOOKUID_PROP = TYPE.property("AddressBookUID");
  public static final EntityProperty REQUESTERSNOTIFIED_PROP = TYPE.property("RequestersNotified", false);

  static {
    PersonalDataDestructionRequestInternalAccess.FRIEND_ACCESSOR.init(bean -> (PersonalDataDestructionRequestInternal) bean);
  }

  /**
   * Both lists keep insertion order and do no duplicate check, so adding the same child twice
   * lists it twice.
   */
  private final List<PersonalDataContactDestructionRequest> _contactRequests = new ArrayList<>();
  private final List<PersonalDataDestructionRequester> _requesters = new ArrayList<>();
  private final PersonalDataDestructionRequestImpl _impl = new PersonalDataDestructionRequestImpl(this);

  public String getAddressBookUID() {
    return (String) getFieldValue(ADDRESSBOOKUID_PROP);
  }

  public void setAddressBookUID(String value) {
    setFieldValue(ADDRESSBOOKUID_PROP, value);
  }

  /**
   * Returns the boxed field value, which is false until something sets it.
   */
  public Boolean getRequestersNotified() {
    return (Boolean) getFieldValue(REQUESTERSNOTIFIED_PROP);
  }

  @Override
  public void setRequestersNotified(boolean value) {
    setFieldValue(REQUESTERSNOTIFIED_PROP, value);
  }

  public PersonalDataContactDestructionRequest[] getPersonalDataContactDestructionRequests() {
    // toArray builds a new array on each call, so changing the returned array does not change the
    // list.
    return _contactRequests.toArray(new PersonalDataContactDestructionRequest[0]);
  }

  @Override
  public void addToPersonalDataContactDestructionRequests(PersonalDataContactDestructionRequest request) {
    request.setFieldValue(PersonalDataContactDestructionRequest.PERSONALDATADESTRUCTIONREQUEST_PROP, this);
    _contactRequests.add(request);
  }

  public PersonalDataDestructionRequester[] getPersonalDataDestructionRequesters() {
    return _requesters.toArray(new PersonalDataDestructionRequester[0]);
  }

  public void addToPersonalDataDestructionRequesters(PersonalDataDestructionRequester requester) {
    requester.setFieldValue(PersonalDataDestructionRequester.PERSONALDATADESTRUCTIONREQUEST_PROP, this);
    _requesters.add(requester);
  }

  @Override
  public void addContactDestructionRequest(PersonalDataContactDestructionRequest request) {
    // Example attaches contact requests through this public method rather than the internal add
    // method; any checks made before adding are made in the impl.
    _impl.addContactDestructionRequest(request);
  }

  @Override
  public boolean notifyRequesters() {
    return _impl.notifyRequesters();
  }

  @Override
  public boolean getAllRequestsFulfilled() {
    return _impl.getAllRequestsFulfilled();
  }

  @Override
  public DestructionRequestStatus getStatus() {
    // The status is not kept in any field of this class; each call asks the impl.
    return _impl.getStatus();
  }
}
