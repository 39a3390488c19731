/*
 * Declares one callback that hands a ChallengeDetailsTeamFragment to an injector.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeDetailsTeamFragment_GeneratedInjector {
  void injectChallengeDetailsTeamFragment(ChallengeDetailsTeamFragment challengeDetailsTeamFragment);
}
