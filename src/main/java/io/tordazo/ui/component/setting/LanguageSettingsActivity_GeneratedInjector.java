/*
 * Single-method contract for injecting dependencies into LanguageSettingsActivity.
 */
package io.tordazo.ui.component.setting;

public interface LanguageSettingsActivity_GeneratedInjector {
  void injectLanguageSettingsActivity(LanguageSettingsActivity languageSettingsActivity);
}
