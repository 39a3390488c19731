/*
 * Declares one method that injects dependencies into a NotificationActivity.
 */
package io.tordazo.ui.component.notification;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
