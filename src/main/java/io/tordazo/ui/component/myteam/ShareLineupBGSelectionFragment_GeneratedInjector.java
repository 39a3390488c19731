package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link ShareLineupBGSelectionFragment}. */
public interface ShareLineupBGSelectionFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * ShareLineupBGSelectionFragment}.
   */
  void injectShareLineupBGSelectionFragment(
      ShareLineupBGSelectionFragment shareLineupBGSelectionFragment);
}
