/*
 * Creates SettingViewModel objects for Dagger from a LocalStorage provider and a UserService
 * provider. Both are saved once, by the constructor or create. Every get call requests one value
 * from each and hands them to newInstance, which calls the SettingViewModel constructor.
 */
package io.tordazo.ui.component.setting;

import dagger.internal.Factory;

import io.tordazo.data.database.localStorage.LocalStorage;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<UserService> serviceProvider;

  public SettingViewModel_Factory(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> serviceProvider) {
    this.localStorageProvider = localStorageProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SettingViewModel get() {
    // The storage value is fetched before the service value each time.
    return newInstance(localStorageProvider.get(), serviceProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<LocalStorage> localStorageProvider,
      Provider<UserService> serviceProvider) {
    return new SettingViewModel_Factory(localStorageProvider, serviceProvider);
  }

  /**
   * Static entry for building the ViewModel when both dependencies are already at hand.
   */
  public static SettingViewModel newInstance(LocalStorage localStorage, UserService service) {
    return new SettingViewModel(localStorage, service);
  }
}
