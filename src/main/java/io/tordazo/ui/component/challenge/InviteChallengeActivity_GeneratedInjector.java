/*
 * Hilt component method that fills an InviteChallengeActivity's injected fields.
 */
package io.tordazo.ui.component.challenge;

public interface InviteChallengeActivity_GeneratedInjector {
  void injectInviteChallengeActivity(InviteChallengeActivity inviteChallengeActivity);
}
