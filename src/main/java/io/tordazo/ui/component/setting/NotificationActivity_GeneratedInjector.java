/*
 * Single-method contract for injecting dependencies into NotificationActivity.
 */
package io.tordazo.ui.component.setting;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
