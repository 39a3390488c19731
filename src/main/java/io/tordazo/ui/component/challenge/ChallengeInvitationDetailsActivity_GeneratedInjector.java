/*
 * Declares one callback that hands a ChallengeInvitationDetailsActivity to an injector.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeInvitationDetailsActivity_GeneratedInjector {
  void injectChallengeInvitationDetailsActivity(
      ChallengeInvitationDetailsActivity challengeInvitationDetailsActivity);
}
