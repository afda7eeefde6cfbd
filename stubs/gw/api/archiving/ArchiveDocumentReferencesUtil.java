// Stand-in of the host platform: the state of archive reference tracking, in sync unless the system
// property ArchiveReferenceTrackingInSync is false.
package gw.api.archiving;

public final class ArchiveDocumentReferencesUtil {
  private ArchiveDocumentReferencesUtil() {
  }

  public static boolean isReferenceTrackingInSync() {
    return !"false".equals(System.getProperty("ArchiveReferenceTrackingInSync"));
  }
}
