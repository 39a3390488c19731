/*
 * Builds TransactionsService objects for Dagger from four providers: local storage, the Moshi
 * service generator, the payment service generator and network connectivity. get asks every
 * provider for a value on each call and hands the four values to newInstance, which calls the
 * constructor in that fixed argument order. create only wraps the given providers in a new factory
 * and resolves none of them, so resolution waits until get runs.
 */
package io.tordazo.service.transaction;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.data.remote.MoshiServiceGenerator;
import io.tordazo.service.PaymentServiceGenerator;
import io.tordazo.utils.NetworkConnectivity;

import javax.inject.Provider;

public final class TransactionsService_Factory implements Factory<TransactionsService> {
  /**
   * Providers are held instead of their values, so each get call asks them again and any scoping
   * is left to how each provider is bound.
   */
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MoshiServiceGenerator> serviceGeneratorProvider;

  private final Provider<PaymentServiceGenerator> paymentServiceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  public TransactionsService_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<PaymentServiceGenerator> paymentServiceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.paymentServiceGeneratorProvider = paymentServiceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public TransactionsService get() {
    // Providers are resolved left to right in constructor order; if one throws, no
    // TransactionsService is built and the providers after it are not asked.
    return newInstance(localStorageProvider.get(), serviceGeneratorProvider.get(), paymentServiceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static TransactionsService_Factory create(
      Provider<LocalStorage> localStorageProvider,
      Provider<MoshiServiceGenerator> serviceGeneratorProvider,
      Provider<PaymentServiceGenerator> paymentServiceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new TransactionsService_Factory(localStorageProvider, serviceGeneratorProvider, paymentServiceGeneratorProvider, networkConnectivityProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the service without providers; the
   * argument order must match the TransactionsService constructor.
   */
  public static TransactionsService newInstance(LocalStorage localStorage,
      MoshiServiceGenerator serviceGenerator, PaymentServiceGenerator paymentServiceGenerator,
      NetworkConnectivity networkConnectivity) {
    return new TransactionsService(localStorage, serviceGenerator, paymentServiceGenerator, networkConnectivity);
  }
}
