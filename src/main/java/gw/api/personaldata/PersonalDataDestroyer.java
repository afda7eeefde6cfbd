package gw.api.personaldata;

import entity.PersonalDataContactDestructionRequest;

import gw.lang.PublishInGosu;

import java.util.List;

import typekey.ContactDestructionStatus;

/**
 * Interface to be implemented by plugins that destroy (or obfuscate) the personal data of contacts in the system.
 */
@PublishInGosu
public interface PersonalDataDestroyer {
  /**
   * Destroy all personal data of the contact described by the request.
   *
   * @param request the request to destroy the data
   * @return the status of the destruction
   */
  public ContactDestructionStatus destroyContact(PersonalDataContactDestructionRequest request);

  /**
   * Translate an ABUID to the public IDs of the matching contacts in the system.
   *
   * @param identifierToFindPublicIDsFor the ABUID to search for
   * @return the public IDs that match the ABUID
   */
  public List<String> translateABUIDToPublicIDs(String identifierToFindPublicIDsFor);

  /**
   * Translate public ID to ABUID.
   *
   * @param publicID
   * @return the translated ABUID
   */
  public String translatePublicIDtoABUID(String publicID);

  /**
   * Verify request publicID corresponds to a contact in the system.
   *
   * @param publicID
   * @return {@code true} if the public ID is associated with a contact in the system
   */
  public boolean doesContactWithPublicIDExist(String publicID);
}
