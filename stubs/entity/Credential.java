// Stand-in of the host platform: a user's credential, whose Active field goes through CommonsCredentialImpl.
package entity;

import com.elnovio.commons.metadata.EntityProperty;
import com.elnovio.commons.metadata.EntityType;
import com.elnovio.pl.domain.credential.CommonsCredentialImpl;
import com.elnovio.pl.domain.credential.CommonsCredentialPublicMethods;

public class Credential extends KeyableBean implements Obfuscatable, CommonsCredentialPublicMethods {
  public static final EntityType TYPE = EntityType.of(Credential.class);
  public static final EntityProperty ACTIVE_PROP = TYPE.property("Active", false);

  private final CommonsCredentialImpl _commonsCredential = new CommonsCredentialImpl(this);

  public Boolean getActive() {
    return (Boolean) getFieldValue(ACTIVE_PROP);
  }

  @Override
  public void setActive(Boolean value) {
    _commonsCredential.setActive(value);
  }

  @Override
  public boolean canUpdateActive() {
    return _commonsCredential.canUpdateActive();
  }
}
