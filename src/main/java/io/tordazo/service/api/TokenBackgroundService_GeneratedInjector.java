/*
 * Declares a single hook through which a component injects a TokenBackgroundService.
 */
package io.tordazo.service.api;

public interface TokenBackgroundService_GeneratedInjector {
  void injectTokenBackgroundService(TokenBackgroundService tokenBackgroundService);
}
