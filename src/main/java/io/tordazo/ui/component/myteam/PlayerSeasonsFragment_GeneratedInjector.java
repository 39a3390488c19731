package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link PlayerSeasonsFragment}. */
public interface PlayerSeasonsFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * PlayerSeasonsFragment}.
   */
  void injectPlayerSeasonsFragment(PlayerSeasonsFragment playerSeasonsFragment);
}
