// Stand-in of the host platform: the platform's domain methods of a credential.
package com.elnovio.pl.domain.community.impl;

import entity.Credential;

import gw.entity.IEntityPropertyInfo;

public class CredentialImpl {
  private final Credential _owner;

  public CredentialImpl(Credential owner) {
    _owner = owner;
  }

  protected Credential getOwner() {
    return _owner;
  }

  protected void setFieldValue(IEntityPropertyInfo field, Object value) {
    _owner.setFieldValue(field, value);
  }
}
