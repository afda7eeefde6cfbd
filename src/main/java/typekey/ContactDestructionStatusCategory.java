/*
 * Defines the three categories that group ContactDestructionStatus values: not processed, in
 * progress and finished. Unlike the statuses, they are not added to a TypeList, and the private
 * constructor limits the set to these constants.
 */
package typekey;

import gw.entity.TypeKey;

/** The categories of the destruction status of a contact. */
public final class ContactDestructionStatusCategory extends TypeKey {
  public static final ContactDestructionStatusCategory TC_DESTRUCTIONSTATUSNOTPROCESSED = new ContactDestructionStatusCategory("DestructionStatusNotProcessed");
  public static final ContactDestructionStatusCategory TC_DESTRUCTIONSTATUSINPROGRESS = new ContactDestructionStatusCategory("DestructionStatusInProgress");
  public static final ContactDestructionStatusCategory TC_DESTRUCTIONSTATUSFINISHED = new ContactDestructionStatusCategory("DestructionStatusFinished");

  private ContactDestructionStatusCategory(String code) {
    super(code);
  }
}
