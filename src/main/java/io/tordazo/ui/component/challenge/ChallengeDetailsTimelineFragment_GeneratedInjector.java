/*
 * Declares one callback that hands a ChallengeDetailsTimelineFragment to an injector.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeDetailsTimelineFragment_GeneratedInjector {
  void injectChallengeDetailsTimelineFragment(
      ChallengeDetailsTimelineFragment challengeDetailsTimelineFragment);
}
