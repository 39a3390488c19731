/*
 * Declares one entry point that receives a DashboardFixtureFragment to inject.
 */
package io.tordazo.ui.component.dashboard;

public interface DashboardFixtureFragment_GeneratedInjector {
  void injectDashboardFixtureFragment(DashboardFixtureFragment dashboardFixtureFragment);
}
