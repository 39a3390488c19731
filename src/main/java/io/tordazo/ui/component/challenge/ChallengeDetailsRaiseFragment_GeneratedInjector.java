/*
 * Declares one callback that hands a ChallengeDetailsRaiseFragment to an injector.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeDetailsRaiseFragment_GeneratedInjector {
  void injectChallengeDetailsRaiseFragment(
      ChallengeDetailsRaiseFragment challengeDetailsRaiseFragment);
}
