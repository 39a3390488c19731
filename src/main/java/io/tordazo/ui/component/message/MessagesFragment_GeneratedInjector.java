package io.tordazo.ui.component.message;

/** Generated entry point for members injection of {@link MessagesFragment}. */
public interface MessagesFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * MessagesFragment}.
   */
  void injectMessagesFragment(MessagesFragment messagesFragment);
}
