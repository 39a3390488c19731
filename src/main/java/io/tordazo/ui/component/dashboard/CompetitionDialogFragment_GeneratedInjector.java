/*
 * Declares one entry point that receives a CompetitionDialogFragment to inject.
 */
package io.tordazo.ui.component.dashboard;

public interface CompetitionDialogFragment_GeneratedInjector {
  void injectCompetitionDialogFragment(CompetitionDialogFragment competitionDialogFragment);
}
