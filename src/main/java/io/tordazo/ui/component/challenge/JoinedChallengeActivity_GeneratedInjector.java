/*
 * Hilt component method that injects the fields of a JoinedChallengeActivity.
 */
package io.tordazo.ui.component.challenge;

public interface JoinedChallengeActivity_GeneratedInjector {
  void injectJoinedChallengeActivity(JoinedChallengeActivity joinedChallengeActivity);
}
