package com.elnovio.pl.domain.obfuscation;

import com.elnovio.personaldata.system.internal.InternalMethods;

import entity.Obfuscatable;

import gw.api.obfuscation.ObfuscatablePublicMethods;

public class ObfuscatableMethodsImpl implements ObfuscatablePublicMethods, ObfuscatableInternalMethods
{
  private Obfuscatable _owner;

  private boolean _obfuscatingNow;

  public ObfuscatableMethodsImpl( Obfuscatable bean ) 
  {
    _owner = bean;
    _obfuscatingNow = false;
  }

  public Obfuscatable getOwner()
  {
    return _owner;
  }

  @Override
  public final boolean isObfuscated() {
    return getOwner().isObfuscatedInternal();
  }

  @Override
  public final void markAsObfuscated()
  {
    // If the entity is already obfuscated, then we dont need to mark it as obfuscated again.
    if( !getOwner().isObfuscatedInternal() ) {
      InternalMethods.asObfuscatableInternal( getOwner() ).setObfuscatedInternal( true );
    }
  }

  @Override
  public boolean isObfuscatingNow(){
    return _obfuscatingNow;
  }

  @Override
  public void setObfuscatingNow( boolean newValue ){
    _obfuscatingNow = newValue;
  }
}
