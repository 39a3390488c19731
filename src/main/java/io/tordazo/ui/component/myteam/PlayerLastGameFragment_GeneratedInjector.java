package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link PlayerLastGameFragment}. */
public interface PlayerLastGameFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * PlayerLastGameFragment}.
   */
  void injectPlayerLastGameFragment(PlayerLastGameFragment playerLastGameFragment);
}
