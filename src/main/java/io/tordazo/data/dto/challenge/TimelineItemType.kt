/*
 * Kinds of timeline rows, chosen by the TimelineEventItemView factories.
 */
package io.tordazo.data.dto.challenge

enum class TimelineItemType {
    TIME_HEADER,
    EVENT_KICK_OFF,
    EVENT_NORMAL,
}
