/*
 * A component implements this to set the injected fields of a WelcomeBaseActivity.
 */
package io.tordazo.ui.component.welcome;

public interface WelcomeBaseActivity_GeneratedInjector {
  void injectWelcomeBaseActivity(WelcomeBaseActivity welcomeBaseActivity);
}
