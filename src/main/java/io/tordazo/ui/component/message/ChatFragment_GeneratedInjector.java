package io.tordazo.ui.component.message;

/** Generated entry point for members injection of {@link ChatFragment}. */
public interface ChatFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link ChatFragment}.
   */
  void injectChatFragment(ChatFragment chatFragment);
}
