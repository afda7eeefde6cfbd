package typekey;

import gw.entity.TypeKey;

/** The status of a destruction request, worked out from its contact requests. */
public final class DestructionRequestStatus extends TypeKey {
  public static final DestructionRequestStatus TC_UNPROCESSED = new DestructionRequestStatus("Unprocessed");
  public static final DestructionRequestStatus TC_INPROGRESS = new DestructionRequestStatus("InProgress");
  public static final DestructionRequestStatus TC_FINISHED = new DestructionRequestStatus("Finished");

  private DestructionRequestStatus(String code) {
    super(code);
  }
}
