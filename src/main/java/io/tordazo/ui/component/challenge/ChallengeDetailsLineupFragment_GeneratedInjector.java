/*
 * Declares one callback that hands a ChallengeDetailsLineupFragment to an injector.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeDetailsLineupFragment_GeneratedInjector {
  void injectChallengeDetailsLineupFragment(
      ChallengeDetailsLineupFragment challengeDetailsLineupFragment);
}
