/*
 * Single-method contract for injecting dependencies into EditTeamNameActivity.
 */
package io.tordazo.ui.component.setting;

public interface EditTeamNameActivity_GeneratedInjector {
  void injectEditTeamNameActivity(EditTeamNameActivity editTeamNameActivity);
}
