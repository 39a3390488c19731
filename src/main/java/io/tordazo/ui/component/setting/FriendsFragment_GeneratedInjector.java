/*
 * Single-method contract for injecting dependencies into FriendsFragment.
 */
package io.tordazo.ui.component.setting;

public interface FriendsFragment_GeneratedInjector {
  void injectFriendsFragment(FriendsFragment friendsFragment);
}
