/*
 * Hilt component method that injects the fields of a CreateChallengeActivity.
 */
package io.tordazo.ui.component.challenge;

public interface CreateChallengeActivity_GeneratedInjector {
  void injectCreateChallengeActivity(CreateChallengeActivity createChallengeActivity);
}
