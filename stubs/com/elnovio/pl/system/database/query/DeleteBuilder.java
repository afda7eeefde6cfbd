// Stand-in of the host platform: deletes the rows that a query selects, unless a row that stays links to one.
package com.elnovio.pl.system.database.query;

import com.elnovio.pl.system.database.Database;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.internal.InternalMethods;

import com.google.common.collect.Lists;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.List;

public class DeleteBuilder {
  private final Query _query;

  public DeleteBuilder(Query query) {
    _query = query;
  }

  public void execute() {
    List<Bean> doomed = Lists.newArrayList(_query.select());
    for (Bean bean : doomed) {
      for (ILinkPropertyInfo link : InternalMethods.asIEntityTypeInternal(bean.getIntrinsicType()).getPersistentReferringFKs()) {
        for (Bean referrer : Queries.createQuery(link.getOwnersType_Entity()).withFindRetired(true).compare(link, Relop.Equals, bean).select()) {
          if (!doomed.contains(referrer)) {
            throw new RuntimeException(new TransactionException("Cannot delete " + bean + ": " + referrer + " links to it"));
          }
        }
      }
    }
    Database.rows().keySet().removeAll(doomed);
  }
}
