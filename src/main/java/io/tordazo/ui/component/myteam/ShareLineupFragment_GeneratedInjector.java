package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link ShareLineupFragment}. */
public interface ShareLineupFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * ShareLineupFragment}.
   */
  void injectShareLineupFragment(ShareLineupFragment shareLineupFragment);
}
