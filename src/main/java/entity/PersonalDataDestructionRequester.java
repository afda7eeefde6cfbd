/*
 * Records one party that asked for a destruction request. Its back link to that request is set by
 * PersonalDataDestructionRequest.addToPersonalDataDestructionRequesters.
 * notifyThatRequestHasFinished passes to PersonalDataDestructionRequesterImpl. ReportingPlugin
 * receives the requester itself and follows the back link to print the request's address book UID.
 */
package entity;

import com.elnovio.commons.metadata.EntityType;
import com.elnovio.commons.metadata.LinkProperty;
import com.elnovio.pl.domain.personaldata.PersonalDataDestructionRequesterImpl;
import com.elnovio.pl.domain.personaldata.PersonalDataDestructionRequesterPublicMethods;

/** Who asked for a PersonalDataDestructionRequest, told through the PersonalDataDestruction plugin once it is finished. */
public class PersonalDataDestructionRequester extends KeyableBean implements Editable, PersonalDataDestructionRequesterPublicMethods {
  public static final EntityType TYPE = EntityType.of(PersonalDataDestructionRequester.class);
  public static final LinkProperty PERSONALDATADESTRUCTIONREQUEST_PROP = TYPE.link("PersonalDataDestructionRequest", PersonalDataDestructionRequest.class);

  private final PersonalDataDestructionRequesterImpl _impl = new PersonalDataDestructionRequesterImpl(this);

  public PersonalDataDestructionRequest getPersonalDataDestructionRequest() {
    return (PersonalDataDestructionRequest) getFieldValue(PERSONALDATADESTRUCTIONREQUEST_PROP);
  }

  @Override
  public boolean notifyThatRequestHasFinished() {
    return _impl.notifyThatRequestHasFinished();
  }
}
