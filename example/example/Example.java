package example;

import entity.PersonalDataContactDestructionRequest;
import entity.PersonalDataDestructionRequest;
import entity.PersonalDataDestructionRequester;

import gw.api.personaldata.PersonalDataEntitySanityCheck;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.personaldata.PersonalDataDestruction;

import typekey.ContactDestructionStatus;

/** What an application does with the module: a destruction request worked through, then obfuscation. */
public class Example {
  public static void main(String[] args) {
    // Set before the first log call, because SLF4J's simple logger reads its settings once when it
    // starts; here it sends log output to standard out, next to the printed lines.
    System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
    System.setProperty("PersonalDataDestructionEnabled", "true");
    ReportingPlugin plugin = new ReportingPlugin();
    // The local reference is kept so that getNotified() can later show how many times the module
    // called the plugin.
    Plugins.register(PersonalDataDestruction.class, plugin);

    System.out.println("== A destruction request for address book UID ab:1001, with two contacts ==");
    Bundle bundle = new Bundle();
    PersonalDataDestructionRequest request = bundle.add(new PersonalDataDestructionRequest());
    request.setAddressBookUID("ab:1001");
    // contactRequest adds each contact request to the bundle and attaches it through
    // addContactDestructionRequest, so both start at the Status default, New.
    PersonalDataContactDestructionRequest first = contactRequest(bundle, request, "pc:contact-1");
    PersonalDataContactDestructionRequest second = contactRequest(bundle, request, "pc:contact-2");
    PersonalDataDestructionRequester requester = bundle.add(new PersonalDataDestructionRequester());
    // Sets the requester's back link to the request, which ReportingPlugin reads to print the
    // address book UID.
    request.addToPersonalDataDestructionRequesters(requester);
    bundle.commit();
    System.out.println("Both contact requests New: request status " + request.getStatus());

    // Only one of the two contacts is finished at this point, so the printed values show the
    // request while it is still partly done.
    first.updateStatus(ContactDestructionStatus.TC_COMPLETED);
    bundle.commit();
    System.out.println(first.getContactPublicID() + " Completed: request status " + request.getStatus()
        + ", notifyRequesters() " + request.notifyRequesters() + ", plugin calls " + plugin.getNotified().size());

    second.updateStatus(ContactDestructionStatus.TC_PARTIAL);
    bundle.commit();
    System.out.println(second.getContactPublicID() + " Partial: request status " + request.getStatus()
        + ", getAllRequestsFulfilled() " + request.getAllRequestsFulfilled());
    // notifyRequesters() is called again here, once both contacts have finished-category statuses
    // (Completed and Partial); RequestersNotified and the plugin's list show whether the requester
    // was told.
    System.out.println("notifyRequesters() " + request.notifyRequesters() + ", RequestersNotified "
        + request.getRequestersNotified() + ", plugin calls " + plugin.getNotified().size());
    // Commits before the ReRun attempt, so the changes made by the notification are committed
    // whether or not the next call throws.
    bundle.commit();
    try {
      // ReRun is in the in-progress category while Partial is in the finished one; if this move
      // back is refused, the catch prints the message.
      second.updateStatus(ContactDestructionStatus.TC_RERUN);
    } catch (IllegalStateException e) {
      System.out.println("Refused, ReRun after Partial: " + e.getMessage());
    }

    System.out.println();
    System.out.println("== Obfuscating the personal data of a person ==");
    Person person = person("Bobby", "123-45-6789", false);
    Person keptPerson = person("Kim", "987-65-4321", true);
    // Runs after the person(...) calls, so by then the Person class has loaded and declared the
    // PersonalData tags on Nickname and TaxID.
    new PersonalDataEntitySanityCheck().sanityCheck();
    System.out.println("Sanity check of the personal data tags passed");
    System.out.println("Before obfuscate(): " + describe(person));
    person.obfuscate();
    System.out.println("After obfuscate():  " + describe(person));
    try {
      // keptPerson was built with DoNotDestroy true, which Person.isDoNotDestroy reports; the
      // catch prints the refusal and the fields left afterwards.
      keptPerson.obfuscate();
    } catch (IllegalStateException e) {
      System.out.println("Refused, a person marked do not destroy: " + e.getMessage());
      System.out.println("Still: " + describe(keptPerson));
    }
  }

  private static PersonalDataContactDestructionRequest contactRequest(Bundle bundle, PersonalDataDestructionRequest request, String contactPublicID) {
    PersonalDataContactDestructionRequest contactRequest = bundle.add(new PersonalDataContactDestructionRequest());
    contactRequest.setContactPublicID(contactPublicID);
    request.addContactDestructionRequest(contactRequest);
    return contactRequest;
  }

  /**
   * Sets all three fields through setFieldValue with the property constants, since Person has no
   * typed setters.
   */
  private static Person person(String nickname, String taxID, boolean doNotDestroy) {
    Person person = new Person();
    person.setFieldValue(Person.NICKNAME_PROP, nickname);
    person.setFieldValue(Person.TAXID_PROP, taxID);
    person.setFieldValue(Person.DONOTDESTROY_PROP, doNotDestroy);
    return person;
  }

  private static String describe(Person person) {
    return person + ": Nickname " + person.getFieldValue(Person.NICKNAME_PROP) + ", TaxID "
        + person.getFieldValue(Person.TAXID_PROP) + ", obfuscated " + person.isObfuscated();
  }
}
