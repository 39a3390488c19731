/*
 * Single-method contract for injecting dependencies into AccountProfileActivity.
 */
package io.tordazo.ui.component.profile;

public interface AccountProfileActivity_GeneratedInjector {
  void injectAccountProfileActivity(AccountProfileActivity accountProfileActivity);
}
