/*
 * Single-method contract for injecting dependencies into SettingsActivity.
 */
package io.tordazo.ui.component.setting;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
