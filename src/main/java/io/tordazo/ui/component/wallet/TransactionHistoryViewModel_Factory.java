/*
 * Dagger factory that builds a TransactionHistoryViewModel from a TransactionsService. create()
 * only wraps the provider. Each get() pulls a service and calls newInstance(), so every call
 * returns a new view model; whether the service is shared is decided by the provider.
 */
package io.tordazo.ui.component.wallet;

import dagger.internal.Factory;

import io.tordazo.service.transaction.TransactionsService;

import javax.inject.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<TransactionsService> transactionsServiceProvider;

  public TransactionHistoryViewModel_Factory(
      Provider<TransactionsService> transactionsServiceProvider) {
    this.transactionsServiceProvider = transactionsServiceProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    return newInstance(transactionsServiceProvider.get());
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<TransactionsService> transactionsServiceProvider) {
    return new TransactionHistoryViewModel_Factory(transactionsServiceProvider);
  }

  /**
   * Static so a TransactionHistoryViewModel can be built from a TransactionsService already in
   * hand, without any provider.
   */
  public static TransactionHistoryViewModel newInstance(TransactionsService transactionsService) {
    return new TransactionHistoryViewModel(transactionsService);
  }
}
