/*
 * A component implements this to set the injected fields of a TransactionHistoryFragment.
 */
package io.tordazo.ui.component.wallet;

public interface TransactionHistoryFragment_GeneratedInjector {
  void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment);
}
