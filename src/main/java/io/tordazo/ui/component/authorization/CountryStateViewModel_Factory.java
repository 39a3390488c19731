/*
 * Builds CountryStateViewModel objects for Dagger from a local storage provider and an
 * AdminService provider. get resolves both on each call and passes them to newInstance, while
 * create only wraps the providers.
 */
package io.tordazo.ui.component.authorization;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.admin.AdminService;

import javax.inject.Provider;

public final class CountryStateViewModel_Factory implements Factory<CountryStateViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<AdminService> adminServiceProvider;

  public CountryStateViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<AdminService> adminServiceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public CountryStateViewModel get() {
    // Local storage is resolved before the admin service, matching the constructor's parameter
    // order, and each call yields a new view model.
    return newInstance(localStorageProvider.get(), adminServiceProvider.get());
  }

  public static CountryStateViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<AdminService> adminServiceProvider) {
    return new CountryStateViewModel_Factory(localStorageProvider, adminServiceProvider);
  }

  /**
   * Builds the view model without providers, for callers that already hold both dependencies.
   */
  public static CountryStateViewModel newInstance(LocalStorage localStorage,
      AdminService adminService) {
    return new CountryStateViewModel(localStorage, adminService);
  }
}
