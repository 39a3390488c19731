/*
 * Interface through which a Dagger component injects a DeeplinkActivity.
 */
package io.tordazo.ui.component;

public interface DeeplinkActivity_GeneratedInjector {
  void injectDeeplinkActivity(DeeplinkActivity deeplinkActivity);
}
