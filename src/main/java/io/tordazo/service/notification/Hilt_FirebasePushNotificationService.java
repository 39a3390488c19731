/*
 * Builds the dependency component for a FirebaseMessagingService subclass and injects its fields
 * as the service is created. onCreate calls inject, which gets the component through
 * componentManager and passes this instance, cast to the concrete service type, to the component's
 * injector. The manager is created on first use under a lock and then kept. A boolean flag makes
 * later inject calls do nothing.
 */
package io.tordazo.service.notification;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Base for FirebasePushNotificationService: holds the service component and injects the fields in
 * onCreate.
 */
public abstract class Hilt_FirebasePushNotificationService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FirebasePushNotificationService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Fields are filled before FirebaseMessagingService.onCreate runs, so they are already set for
    // the subclass's own onCreate code after its super call.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The unlocked null check avoids locking once the manager exists. The locked recheck makes
    // sure only one manager is ever assigned when threads race. The volatile read publishes the
    // finished object.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so any repeat call, even one made during injection, returns at
      // once.
      injected = true;
      ((FirebasePushNotificationService_GeneratedInjector) this.generatedComponent()).injectFirebasePushNotificationService(UnsafeCasts.<FirebasePushNotificationService>unsafeCast(this));
    }
  }
}
