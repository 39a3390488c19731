/*
 * Orders chats newest first: with timestamps 5 and 9, 9.compareTo(5) is positive, so 9 sorts
 * first.
 */
package io.tordazo.ui.component.main

import io.tordazo.data.dto.message.Chat

internal object ChatTimestampComparison : Function2<Chat, Chat, Int> {
    override fun invoke(chat1: Chat, chat2: Chat): Int =
        (chat2.timestamp).compareTo(chat1.timestamp)
}
