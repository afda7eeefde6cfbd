/*
 * Defines the six contact destruction statuses as typekeys, each registered in TYPE in declaration
 * order and filed under one ContactDestructionStatusCategory. New is not processed. NotDestroyed,
 * Partial and Completed are finished. ManualIntervention and ReRun are in progress, so Example's
 * ReRun after Partial is a move from a finished status back to an in-progress one.
 */
package typekey;

import gw.entity.TypeKey;
import gw.entity.TypeList;

/** The destruction status of one contact, in one of the ContactDestructionStatusCategory categories. */
public final class ContactDestructionStatus extends TypeKey {
  /**
   * TYPE.add returns the key it is given, so each constant is created and registered in one
   * expression.
   */
  public static final TypeList<ContactDestructionStatus> TYPE = new TypeList<>();

  public static final ContactDestructionStatus TC_NEW = TYPE.add(new ContactDestructionStatus("New", ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSNOTPROCESSED));
  public static final ContactDestructionStatus TC_NOTDESTROYED = TYPE.add(new ContactDestructionStatus("NotDestroyed", ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSFINISHED));
  public static final ContactDestructionStatus TC_PARTIAL = TYPE.add(new ContactDestructionStatus("Partial", ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSFINISHED));
  public static final ContactDestructionStatus TC_COMPLETED = TYPE.add(new ContactDestructionStatus("Completed", ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSFINISHED));
  public static final ContactDestructionStatus TC_MANUALINTERVENTION = TYPE.add(new ContactDestructionStatus("ManualIntervention", ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSINPROGRESS));
  public static final ContactDestructionStatus TC_RERUN = TYPE.add(new ContactDestructionStatus("ReRun", ContactDestructionStatusCategory.TC_DESTRUCTIONSTATUSINPROGRESS));

  /**
   * Categories are varargs, so a status could belong to several categories, although each status
   * here is given exactly one.
   */
  private ContactDestructionStatus(String code, TypeKey... categories) {
    super(code, categories);
  }
}
