/*
 * Interface through which a Dagger component injects a CreateTeamActivity.
 */
package io.tordazo.ui.component.authorization;

public interface CreateTeamActivity_GeneratedInjector {
  void injectCreateTeamActivity(CreateTeamActivity createTeamActivity);
}
