package io.tordazo.ui.component.message;

/** Generated entry point for members injection of {@link MessagesActivity}. */
public interface MessagesActivity_GeneratedInjector {
  /**
   * Injects dependencies into the given (@AndroidEntryPoint) {@link
   * MessagesActivity}.
   */
  void injectMessagesActivity(MessagesActivity messagesActivity);
}
