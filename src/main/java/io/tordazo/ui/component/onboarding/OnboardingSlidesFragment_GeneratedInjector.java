/*
 * Declares one method that injects dependencies into an OnboardingSlidesFragment.
 */
package io.tordazo.ui.component.onboarding;

public interface OnboardingSlidesFragment_GeneratedInjector {
  void injectOnboardingSlidesFragment(OnboardingSlidesFragment onboardingSlidesFragment);
}
