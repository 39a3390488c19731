package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link PlayerUpcomingGamesFragment}. */
public interface PlayerUpcomingGamesFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * PlayerUpcomingGamesFragment}.
   */
  void injectPlayerUpcomingGamesFragment(PlayerUpcomingGamesFragment playerUpcomingGamesFragment);
}
