package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link NoMatchesTodayDialog}. */
public interface NoMatchesTodayDialog_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * NoMatchesTodayDialog}.
   */
  void injectNoMatchesTodayDialog(NoMatchesTodayDialog noMatchesTodayDialog);
}
