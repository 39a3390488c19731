package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link LineUpFragment}. */
public interface LineUpFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * LineUpFragment}.
   */
  void injectLineUpFragment(LineUpFragment lineUpFragment);
}
