// Stand-in of the host platform: the database refused a transaction.
package com.elnovio.pl.system.exception;

public class TransactionException extends Exception {
  public TransactionException(String message) {
    super(message);
  }
}
