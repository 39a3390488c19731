/*
 * Declares one method that injects dependencies into an OnboardingSlidesActivity.
 */
package io.tordazo.ui.component.onboarding;

public interface OnboardingSlidesActivity_GeneratedInjector {
  void injectOnboardingSlidesActivity(OnboardingSlidesActivity onboardingSlidesActivity);
}
