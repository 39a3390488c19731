/*
 * Single-method contract for injecting dependencies into FriendsActivity.
 */
package io.tordazo.ui.component.setting;

public interface FriendsActivity_GeneratedInjector {
  void injectFriendsActivity(FriendsActivity friendsActivity);
}
