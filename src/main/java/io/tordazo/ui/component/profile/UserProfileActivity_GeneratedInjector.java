/*
 * Single-method contract for injecting dependencies into UserProfileActivity.
 */
package io.tordazo.ui.component.profile;

public interface UserProfileActivity_GeneratedInjector {
  void injectUserProfileActivity(UserProfileActivity userProfileActivity);
}
