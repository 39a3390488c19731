/*
 * Lets a Hilt component inject the fields of a ChallengeLobbyFragment.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeLobbyFragment_GeneratedInjector {
  void injectChallengeLobbyFragment(ChallengeLobbyFragment challengeLobbyFragment);
}
