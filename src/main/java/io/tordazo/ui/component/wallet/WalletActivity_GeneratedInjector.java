/*
 * A component implements this to set the injected fields of a WalletActivity.
 */
package io.tordazo.ui.component.wallet;

public interface WalletActivity_GeneratedInjector {
  void injectWalletActivity(WalletActivity walletActivity);
}
