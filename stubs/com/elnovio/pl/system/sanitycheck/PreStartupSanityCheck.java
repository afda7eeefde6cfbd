// Stand-in of the host platform: a check that the platform runs before it starts.
package com.elnovio.pl.system.sanitycheck;

import gw.pl.exception.GWLifecycleException;

public abstract class PreStartupSanityCheck {
  public abstract void sanityCheck() throws GWLifecycleException;
}
