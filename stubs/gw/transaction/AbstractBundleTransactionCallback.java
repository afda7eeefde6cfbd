// Stand-in of the host platform: work that a bundle runs once it is written to the database.
package gw.transaction;

import gw.pl.persistence.core.Bundle;

public abstract class AbstractBundleTransactionCallback {
  public void afterWriteToDatabase(Bundle bundle) {
  }
}
