/*
 * Single entry point a Hilt component implements to fill a ChallengeResultDialog's injected
 * fields.
 */
package io.tordazo.ui.component.challenge;

public interface ChallengeResultDialog_GeneratedInjector {
  void injectChallengeResultDialog(ChallengeResultDialog challengeResultDialog);
}
