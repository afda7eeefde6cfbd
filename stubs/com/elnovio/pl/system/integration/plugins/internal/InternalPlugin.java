// Stand-in of the host platform: marks a plugin interface of the platform's own (a marker only).
package com.elnovio.pl.system.integration.plugins.internal;

public interface InternalPlugin {
}
