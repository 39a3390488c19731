package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link LeaguesFilterDialogFragment}. */
public interface LeaguesFilterDialogFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * LeaguesFilterDialogFragment}.
   */
  void injectLeaguesFilterDialogFragment(LeaguesFilterDialogFragment leaguesFilterDialogFragment);
}
