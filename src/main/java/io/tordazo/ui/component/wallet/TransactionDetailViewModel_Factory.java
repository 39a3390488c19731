/*
 * Dagger factory that builds a TransactionDetailViewModel from a TransactionsService. create()
 * only wraps the provider. Each get() pulls a service from that provider and passes it to
 * newInstance(), so every call returns a new view model. Whether those view models share one
 * service depends on the provider's scope, not on this class.
 */
package io.tordazo.ui.component.wallet;

import dagger.internal.Factory;

import io.tordazo.service.transaction.TransactionsService;

import javax.inject.Provider;

public final class TransactionDetailViewModel_Factory implements Factory<TransactionDetailViewModel> {
  private final Provider<TransactionsService> transactionsServiceProvider;

  public TransactionDetailViewModel_Factory(
      Provider<TransactionsService> transactionsServiceProvider) {
    this.transactionsServiceProvider = transactionsServiceProvider;
  }

  @Override
  public TransactionDetailViewModel get() {
    return newInstance(transactionsServiceProvider.get());
  }

  public static TransactionDetailViewModel_Factory create(
      Provider<TransactionsService> transactionsServiceProvider) {
    return new TransactionDetailViewModel_Factory(transactionsServiceProvider);
  }

  /**
   * Static so callers that already hold a TransactionsService can build the view model without a
   * provider.
   */
  public static TransactionDetailViewModel newInstance(TransactionsService transactionsService) {
    return new TransactionDetailViewModel(transactionsService);
  }
}
