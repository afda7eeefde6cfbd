package com.elnovio._generated.entity;

import com.elnovio.pl.domain.obfuscation.ObfuscatableInternalMethods;

/** The internal interface of an Obfuscatable entity. */
public interface ObfuscatableInternal extends ObfuscatableInternalMethods {
  void setObfuscatedInternal(boolean value);
}
