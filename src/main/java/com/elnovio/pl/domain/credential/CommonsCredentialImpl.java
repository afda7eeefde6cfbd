package com.elnovio.pl.domain.credential;

import com.elnovio.pl.domain.community.impl.CredentialImpl;

import entity.Credential;
import entity.User;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.locale.DisplayKey;

public class CommonsCredentialImpl extends CredentialImpl
  implements CommonsCredentialPublicMethods
{
  
  public CommonsCredentialImpl( Credential owner )
  {
    super( owner );
  }

  @Override
  public void setActive( Boolean value )
  {
    // Only activation is checked, so setting the value to false always goes through.
    if( value && !canUpdateActive() ) {
      throw new IllegalArgumentException( DisplayKey.get("PersonalData.Error.ObfuscatedCredential") );
    }
    this.setFieldValue( Credential.ACTIVE_PROP.get(), value );
  }

  @Override
  public boolean canUpdateActive() {
    User user = (User) Queries.createQuery( User.TYPE ).compare( User.CREDENTIAL_PROP.get(), Relop.Equals, this.getOwner() ).select().getAtMostOneRow();
    return getOwner().isNew() || ( user != null && !user.isObfuscated() && !this.getOwner().isObfuscated() );
  }

}
