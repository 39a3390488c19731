/*
 * Declares one method that injects dependencies into a PremiumSubscriptionFragment.
 */
package io.tordazo.ui.component.premium;

public interface PremiumSubscriptionFragment_GeneratedInjector {
  void injectPremiumSubscriptionFragment(PremiumSubscriptionFragment premiumSubscriptionFragment);
}
