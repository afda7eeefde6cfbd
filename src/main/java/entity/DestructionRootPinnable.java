package entity;

import gw.pl.persistence.core.Bean;

/** An entity at the root of a personal data destruction; one marked do-not-destroy is never obfuscated. */
public interface DestructionRootPinnable extends Bean {
  boolean isDoNotDestroy();
}
