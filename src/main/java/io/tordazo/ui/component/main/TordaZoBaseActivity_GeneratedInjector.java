package io.tordazo.ui.component.main;

public interface TordaZoBaseActivity_GeneratedInjector {
  /**
   * Entry point the Dagger component uses to inject fields into a TordaZoBaseActivity.
   */
  void injectTordaZoBaseActivity(TordaZoBaseActivity tordaZoBaseActivity);
}
