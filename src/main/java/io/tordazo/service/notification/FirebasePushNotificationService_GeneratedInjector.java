/*
 * Declares a single void callback that receives a FirebasePushNotificationService to inject into.
 */
package io.tordazo.service.notification;

public interface FirebasePushNotificationService_GeneratedInjector {
  void injectFirebasePushNotificationService(
      FirebasePushNotificationService firebasePushNotificationService);
}
