/*
 * Declares one method that performs injection into a given RewardsActivity.
 */
package io.tordazo.ui.component.cardshop;

public interface RewardsActivity_GeneratedInjector {
  void injectRewardsActivity(RewardsActivity rewardsActivity);
}
