/*
 * Single-method contract for injecting dependencies into BaseAccountSettingsActivity.
 */
package io.tordazo.ui.component.setting;

public interface BaseAccountSettingsActivity_GeneratedInjector {
  void injectBaseAccountSettingsActivity(BaseAccountSettingsActivity baseAccountSettingsActivity);
}
