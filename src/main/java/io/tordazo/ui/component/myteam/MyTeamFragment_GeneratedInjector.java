package io.tordazo.ui.component.myteam;

/** Generated entry point for members injection of {@link MyTeamFragment}. */
public interface MyTeamFragment_GeneratedInjector {
  /** Injects dependencies into the given (@AndroidEntryPoint) {@link MyTeamFragment}. */
  void injectMyTeamFragment(MyTeamFragment myTeamFragment);
}
