// Stand-in of the host platform: a user of the platform, with its credential.
package entity;

import com.elnovio.commons.metadata.EntityType;
import com.elnovio.commons.metadata.LinkProperty;

public class User extends KeyableBean implements Obfuscatable {
  public static final EntityType TYPE = EntityType.of(User.class);
  public static final LinkProperty CREDENTIAL_PROP = TYPE.link("Credential", Credential.class);
}
