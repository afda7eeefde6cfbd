package gw.plugin.personaldata;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.DestructionRootPinnable;
import entity.PersonalDataDestructionRequester;
import entity.UserContact;

import gw.api.personaldata.PersonalDataDestroyer;
import gw.lang.PublishInGosu;

import java.util.Collection;
import java.util.Date;

/**
 * Plugin contract for personal data destruction. The shouldDestroy methods answer with one of the
 * three dispositions. createContext receives a template context and may return a subclass built
 * through the protected copy constructor of PersonalDataPurgeContext. prepareForPurge and
 * postPurge are each handed a context to use when purging.
 */
@PublishInGosu
public interface PersonalDataDestruction extends InternalPlugin {

  /**
   * Determines whether a root pinnable is ready for data destruction.
   *
   * @param pinnable The root pinnable to check
   * @param pending Other entities pending for destruction.
   * @param requester The requesting root pinnable
   * @return PersonalDataDisposition constant indicating whether data destruction should be performed on the root pinnable.
   * PersonalDataDisposition.MUST_DESTROY denotes that data destruction should be performed.
   * PersonalDataDisposition.MAY_DESTROY denotes that data destruction may be performed.
   * PersonalDataDisposition.MUST_NOT_DESTROY denotes that data destruction should not be performed on the root pinnable.
   */
  PersonalDataDisposition shouldDestroyRoot(DestructionRootPinnable pinnable, Collection<DestructionRootPinnable> pending, DestructionRootPinnable requester);

  /**
   * Determines whether a User Contact is ready for data destruction
   *
   * @param userContact User Contact to check
   * @return PersonalDataDisposition indicating whether data destruction should be performed on the User Contact.
   * PersonalDataDisposition.MUST_DESTROY denotes that data destruction should be performed.
   * PersonalDataDisposition.MAY_DESTROY denotes that data destruction may be performed.
   * PersonalDataDisposition.MUST_NOT_DESTROY denotes that data destruction should not be performed on the  User Contact.
   *
   */
  PersonalDataDisposition shouldDestroyUser(UserContact userContact);

  /**
   * Sends a notification to the Data Protection Officer
   *
   * @param pinnable The root pinnable for which the notification is being made
   * @param topic    The subject/topic of the notification
   * @param body     The body of the message to show in the notification
   * @param dueDate  The due date for the notification
   */
  void notifyDataProtectionOfficer(DestructionRootPinnable pinnable, String topic, String body, Date dueDate);

  /**
   * Takes the requester whose destruction request has been handled.
   */
  void notifyExternalSystemsRequestProcessed(PersonalDataDestructionRequester requester);

  /**
   * Creates the context to use for a personal data purge.
   *
   * @param ctx      the PersonalDataPurgeContext used as template to create the context
   * @return a new PersonalDataPurgeContext
   */
  PersonalDataPurgeContext createContext(PersonalDataPurgeContext ctx);

  /**
   * Prepares for a personal data purge.
   *
   * @param ctx  the context that is going to be used when purging
   */
  void prepareForPurge(PersonalDataPurgeContext ctx);

  /**
   * Completes a personal data purge.
   *
   * @param ctx  the context that is used when purging
   */
  void postPurge(PersonalDataPurgeContext ctx);

  /**
   * Supplies the destroyer used for the purge.
   */
  PersonalDataDestroyer getDestroyer();
}
