/*
 * Declares one callback that hands a ChallengeDetailsActivity to an injector.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeDetailsActivity_GeneratedInjector {
  void injectChallengeDetailsActivity(ChallengeDetailsActivity challengeDetailsActivity);
}
