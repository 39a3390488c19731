package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link PlayerPickerFragment}. */
public interface PlayerPickerFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * PlayerPickerFragment}.
   */
  void injectPlayerPickerFragment(PlayerPickerFragment playerPickerFragment);
}
