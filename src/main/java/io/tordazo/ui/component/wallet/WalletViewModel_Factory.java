/*
 * Dagger factory that builds a WalletViewModel from a UserService, a RewardService and a
 * PurchaseService. create() wraps the three providers, and each get() pulls one object from each
 * of them and calls newInstance(). Every get() therefore returns a new view model.
 */
package io.tordazo.ui.component.wallet;

import dagger.internal.Factory;

import io.tordazo.service.purchase.PurchaseService;
import io.tordazo.service.purchase.RewardService;
import io.tordazo.service.user.UserService;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<RewardService> rewardServiceProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  public WalletViewModel_Factory(Provider<UserService> userServiceProvider,
      Provider<RewardService> rewardServiceProvider,
      Provider<PurchaseService> purchaseServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.rewardServiceProvider = rewardServiceProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public WalletViewModel get() {
    // Arguments are taken in constructor order: user, reward, then purchase. Each provider's scope
    // decides whether the same service object is reused across calls.
    return newInstance(userServiceProvider.get(), rewardServiceProvider.get(), purchaseServiceProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<UserService> userServiceProvider,
      Provider<RewardService> rewardServiceProvider,
      Provider<PurchaseService> purchaseServiceProvider) {
    return new WalletViewModel_Factory(userServiceProvider, rewardServiceProvider, purchaseServiceProvider);
  }

  /**
   * Static so tests or other code holding the three services can build a WalletViewModel without
   * providers. The parameter order must follow the WalletViewModel constructor.
   */
  public static WalletViewModel newInstance(UserService userService, RewardService rewardService,
      PurchaseService purchaseService) {
    return new WalletViewModel(userService, rewardService, purchaseService);
  }
}
