package io.tordazo;

/**
 * The singleton component implements this to inject TordaZoApplication's fields.
 */
public interface TordaZoApplication_GeneratedInjector {
  void injectTordaZoApplication(TordaZoApplication tordaZoApplication);
}
