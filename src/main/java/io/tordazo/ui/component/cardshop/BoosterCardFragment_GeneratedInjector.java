/*
 * Declares one method that performs injection into a given BoosterCardFragment.
 */
package io.tordazo.ui.component.cardshop;

public interface BoosterCardFragment_GeneratedInjector {
  void injectBoosterCardFragment(BoosterCardFragment boosterCardFragment);
}
