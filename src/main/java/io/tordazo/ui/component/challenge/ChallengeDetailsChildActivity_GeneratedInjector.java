package io.tordazo.ui.component.challenge;

/**
 * Declares one callback that hands a ChallengeDetailsChildActivity to an injector.
 */
public interface ChallengeDetailsChildActivity_GeneratedInjector {
  void injectChallengeDetailsChildActivity(
      ChallengeDetailsChildActivity challengeDetailsChildActivity);
}
