/*
 * Single-method contract for injecting dependencies into PrivacySettingsActivity.
 */
package io.tordazo.ui.component.setting;

public interface PrivacySettingsActivity_GeneratedInjector {
  void injectPrivacySettingsActivity(PrivacySettingsActivity privacySettingsActivity);
}
