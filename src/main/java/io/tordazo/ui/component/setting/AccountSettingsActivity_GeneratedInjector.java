/*
 * Single-method contract for injecting dependencies into AccountSettingsActivity.
 */
package io.tordazo.ui.component.setting;

public interface AccountSettingsActivity_GeneratedInjector {
  void injectAccountSettingsActivity(AccountSettingsActivity accountSettingsActivity);
}
