/*
 * Declares the messages presenter, which adds one call to request chat suggestions.
 */
package io.tordazo.mvp

interface MessagesPresenter : BasePresenter<MessagesView> {
  fun getChatSuggestions()
}
