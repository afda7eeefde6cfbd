/*
 * Guards personal data destruction by throwing IllegalStateException unless three conditions hold:
 * destruction is enabled, archive reference tracking is on whenever archiving is on, and reference
 * tracking is in sync.
 */
package gw.api.personaldata;

import gw.api.archiving.ArchiveDocumentReferencesUtil;
import gw.api.system.PLConfigParameters;

public class DataDestructionParameterCheck {
  public static void verifyPersonalDataDestructionEnabled() {
    if (!PLConfigParameters.PersonalDataDestructionEnabled.getValue()) {
      throw new IllegalStateException("Personal Data Destruction has not been enabled");
    }
    // This only matters when archiving is on; with ArchiveEnabled false, the tracking flag is not
    // consulted.
    if (PLConfigParameters.ArchiveEnabled.getValue() && !PLConfigParameters.ArchiveReferenceTrackingEnabled.getValue()) {
      throw new IllegalStateException("Archive Reference Tracking has not been enabled");
    }
    if (!ArchiveDocumentReferencesUtil.isReferenceTrackingInSync()) {
      throw new IllegalStateException("Reference tracking is NOT in sync.  Please turn on ArchiveReferenceTrackingEnabled config parameter, and run the ArchiveReferenceTrackingSyncWorkQueue.");
    }
  }
}
