// Stand-in of the host platform: the in-memory database, a row of field values for each committed bean.
package com.elnovio.pl.system.database;

import entity.KeyableBean;

import gw.pl.persistence.core.Bean;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Database {
  private static final Map<Bean, Map<String, Object>> ROWS = new LinkedHashMap<>();

  private Database() {
  }

  public static void write(KeyableBean bean) {
    ROWS.put(bean, bean.getFieldValues());
  }

  public static Map<Bean, Map<String, Object>> rows() {
    return ROWS;
  }
}
