/*
 * A component implements this to set the injected fields of a TransactionDetailActivity.
 */
package io.tordazo.ui.component.wallet;

public interface TransactionDetailActivity_GeneratedInjector {
  void injectTransactionDetailActivity(TransactionDetailActivity transactionDetailActivity);
}
