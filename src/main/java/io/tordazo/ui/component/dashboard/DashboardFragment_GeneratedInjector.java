/*
 * Declares one entry point that receives a DashboardFragment to inject.
 */
package io.tordazo.ui.component.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
