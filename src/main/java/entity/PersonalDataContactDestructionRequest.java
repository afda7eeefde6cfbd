/*
 * Stores one contact's destruction request as entity properties: the link to its owning request,
 * the contact's public ID, a status that starts as New and a destruction date. The status and date
 * setters come from the internal interface, whose friend accessor the static block initializes.
 * Public callers change the status through updateStatus, which hands off to
 * PersonalDataContactDestructionRequestImpl.
 */
package entity;

import com.elnovio._generated.entity.PersonalDataContactDestructionRequestInternal;
import com.elnovio._generated.entity.PersonalDataContactDestructionRequestInternalAccess;
import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;
import com.elnovio.commons.metadata.LinkProperty;
import com.elnovio.pl.domain.personaldata.PersonalDataContactDestructionRequestImpl;
import com.elnovio.pl.domain.personaldata.PersonalDataContactDestructionRequestPublicMethods;

import java.util.Date;

import typekey.ContactDestructionStatus;

/** A request to destroy the personal data of one contact, part of a PersonalDataDestructionRequest. */
public class PersonalDataContactDestructionRequest extends KeyableBean
    implements Editable, PersonalDataContactDestructionRequestPublicMethods, PersonalDataContactDestructionRequestInternal {
  public static final EntityType TYPE = EntityType.of(PersonalDataContactDestructionRequest.class);
  public static final LinkProperty PERSONALDATADESTRUCTIONREQUEST_PROP = TYPE.link("PersonalDataDestructionRequest", PersonalDataDestructionRequest.class);
  public static final EntityProperty CONTACTPUBLICID_PROP = TYPE.property("ContactPublicID");
  public static final EntityProperty STATUS_PROP = TYPE.property("Status", ContactDestructionStatus.TC_NEW);
  public static final EntityProperty DESTRUCTIONDATE_PROP = TYPE.property("DestructionDate");

  static {
    // Runs when the class is initialized, before any instance exists, and tells the accessor to
    // reach the internal setters by casting the bean itself.
    PersonalDataContactDestructionRequestInternalAccess.FRIEND_ACCESSOR.init(bean -> (PersonalDataContactDestructionRequestInternal) bean);
  }

  /**
   * Each entity gets its own impl, built with this entity.
   */
  private final PersonalDataContactDestructionRequestImpl _impl = new PersonalDataContactDestructionRequestImpl(this);

  public String getContactPublicID() {
    return (String) getFieldValue(CONTACTPUBLICID_PROP);
  }

  public void setContactPublicID(String value) {
    setFieldValue(CONTACTPUBLICID_PROP, value);
  }

  public ContactDestructionStatus getStatus() {
    return (ContactDestructionStatus) getFieldValue(STATUS_PROP);
  }

  @Override
  public void setStatus(ContactDestructionStatus value) {
    setFieldValue(STATUS_PROP, value);
  }

  public Date getDestructionDate() {
    return (Date) getFieldValue(DESTRUCTIONDATE_PROP);
  }

  @Override
  public void setDestructionDate(Date value) {
    setFieldValue(DESTRUCTIONDATE_PROP, value);
  }

  @Override
  public void updateStatus(ContactDestructionStatus status) {
    // The status-change rules belong to the impl; setStatus above writes the field with no checks
    // at all.
    _impl.updateStatus(status);
  }
}
