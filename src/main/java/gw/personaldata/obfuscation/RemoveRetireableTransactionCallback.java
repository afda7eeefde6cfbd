/*
 * After the bundle has been written, removes the held beans with one bulk delete instead of
 * deleting them bean by bean. The constructor checks that the beans share a single retireable
 * intrinsic type, because the delete query is built against the first bean's type. Runtime
 * failures caused by a TransactionException are logged rather than rethrown.
 */
package gw.personaldata.obfuscation;

import com.elnovio.pl.persistence.core.BeanMethods;
import com.elnovio.pl.system.database.query.DeleteBuilder;
import com.elnovio.pl.system.exception.TransactionException;

import entity.KeyableBean;
import entity.Retireable;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PLLoggerCategory;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.transaction.AbstractBundleTransactionCallback;

import java.util.Collection;

/**
 * Deletes the given retired Retireable entities after the bundle has been written to the database.
 */
public class RemoveRetireableTransactionCallback extends AbstractBundleTransactionCallback {
  private Collection<Retireable> _beans;

  public RemoveRetireableTransactionCallback(Collection<Retireable> beans) {
    validateParam(beans);
    _beans = beans;
  }

  /**
   * An empty collection yields no types and passes both checks; it is then skipped at delete time.
   */
  private void validateParam(Collection<Retireable> beans) {
    // check all entities belong to the same Entity
    IEntityType[] types = beans.stream().map(BeanMethods::getIntrinsicType)
        .distinct()
        .toArray(IEntityType[]::new);
    if (types.length > 1) {
      throw new IllegalArgumentException("All entities in the collection should belong to the same entity");
    }

    // make sure entities are Retireable
    for (IEntityType type : types) {
      if (!type.isRetireable()) {
        throw new IllegalArgumentException("Passed entities should be Retireable");
      }
    }
  }

  @Override
  public void afterWriteToDatabase(Bundle b) {
    try {
      if (_beans.size() > 0) {
        // Reading the type from the first bean is valid only because validateParam rejected mixed
        // types.
        IEntityType entityType = _beans.iterator().next().getIntrinsicType();

        // create a delete query
        Query q = Queries.createQuery(entityType);

        // A bean that has not been retired is left in place even if it is in the collection.
        q.compare(Retireable.RETIRED_DYNPROP.get(entityType), Relop.NotEquals, 0L);
        q.compareIn(KeyableBean.ID_DYNPROP.get(entityType), _beans);
        // Without this, the retired rows matched by the filter above might not be found.
        q.withFindRetired(true);

        DeleteBuilder del = new DeleteBuilder(q);
        del.execute();
      }
    } catch (RuntimeException e) {
      // Other runtime exceptions propagate unchanged.
      if (e.getCause() instanceof TransactionException) {
        String error = "Removing beans failed with database exception";
        PLLoggerCategory.DATA_DESTRUCTION_REQUEST.error(error, e.getCause());
      } else {
        // rethrow if not a TransactionException
        throw e;
      }
    }
  }
}
