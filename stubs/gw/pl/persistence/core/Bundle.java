// Stand-in of the host platform: a bundle of beans; commit writes them to the in-memory database.
package gw.pl.persistence.core;

import com.elnovio.pl.system.database.Database;

import entity.KeyableBean;

import gw.transaction.AbstractBundleTransactionCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Bundle {
  private final Set<KeyableBean> _beans = new LinkedHashSet<>();
  private final List<AbstractBundleTransactionCallback> _callbacks = new ArrayList<>();

  /** Puts the bean in this bundle and returns it. */
  public <T extends KeyableBean> T add(T bean) {
    _beans.add(bean);
    return bean;
  }

  public void addBundleTransactionCallback(AbstractBundleTransactionCallback callback) {
    _callbacks.add(callback);
  }

  /** Writes the beans to the database, then runs the callbacks. */
  public void commit() {
    _beans.forEach(Database::write);
    _callbacks.forEach(callback -> callback.afterWriteToDatabase(this));
  }
}
