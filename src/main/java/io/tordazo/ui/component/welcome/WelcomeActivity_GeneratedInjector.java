/*
 * A component implements this to set the injected fields of a WelcomeActivity.
 */
package io.tordazo.ui.component.welcome;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
