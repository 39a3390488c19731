/*
 * Hilt component entry point that fills a ConfirmChallengeActivity's injected fields.
 */
package io.tordazo.ui.component.challenge;

public interface ConfirmChallengeActivity_GeneratedInjector {
  void injectConfirmChallengeActivity(ConfirmChallengeActivity confirmChallengeActivity);
}
