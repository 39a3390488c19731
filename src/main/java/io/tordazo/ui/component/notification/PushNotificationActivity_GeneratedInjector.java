/*
 * Declares one method that injects dependencies into a PushNotificationActivity.
 */
package io.tordazo.ui.component.notification;

public interface PushNotificationActivity_GeneratedInjector {
  void injectPushNotificationActivity(PushNotificationActivity pushNotificationActivity);
}
