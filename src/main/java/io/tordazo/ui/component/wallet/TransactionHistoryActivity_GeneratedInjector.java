/*
 * A component implements this to set the injected fields of a TransactionHistoryActivity.
 */
package io.tordazo.ui.component.wallet;

public interface TransactionHistoryActivity_GeneratedInjector {
  void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity);
}
