package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link PlayerProfileFragment}. */
public interface PlayerProfileFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * PlayerProfileFragment}.
   */
  void injectPlayerProfileFragment(PlayerProfileFragment playerProfileFragment);
}
