/*
 * Represents one row of a challenge timeline: its kind, the event or header text it shows, and its
 * side and status flags. Factories build each kind of row.
 */
package io.tordazo.data.dto.challenge

import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.network.model.dashboard.NewTimelineEventResponse
import io.tordazo.network.model.dashboard.TimelineEventMatchResponse

class TimelineEventItemView(
    var type: TimelineItemType,
    var timelineEvent: NewTimelineEventResponse? = null,
    var eventTime: String? = null,
    var myMatchEvent: TimelineEventMatchResponse? = null,
    var opponentMatchEvent: TimelineEventMatchResponse? = null,
    var isMine: Boolean = true,
    var challengeStatus: ChallengeStatus = ChallengeStatus.NOT_STARTED,
) {

    /**
     * Returns 0 when no event is attached, as for rows built by headerTimeItemView.
     */
    fun getTime(): Long = timelineEvent?.time ?: 0L

    /**
     * Falls back to 0 in the same way for the event's sort value.
     */
    fun getSort(): Int = timelineEvent?.sort ?: 0

    companion object {
        fun normalItemView(
            timelineEvent: NewTimelineEventResponse?,
            isMine: Boolean = true,
            challengeStatus: ChallengeStatus
        ) = TimelineEventItemView(
            type = TimelineItemType.EVENT_NORMAL,
            timelineEvent = timelineEvent,
            isMine = isMine,
            challengeStatus = challengeStatus
        )

        /**
         * Leaves isMine at true and challengeStatus at NOT_STARTED, since neither is passed here.
         */
        fun kickOffItemView(
            timelineEvent: NewTimelineEventResponse?,
            myMatchEvent: TimelineEventMatchResponse?,
            opponentMatchEvent: TimelineEventMatchResponse?
        ) = TimelineEventItemView(
            type = TimelineItemType.EVENT_KICK_OFF,
            timelineEvent = timelineEvent,
            myMatchEvent = myMatchEvent,
            opponentMatchEvent = opponentMatchEvent
        )

        /**
         * A header carries only its time text; isMine is false and timelineEvent stays null.
         */
        fun headerTimeItemView(
            eventTime: String?
        ) = TimelineEventItemView(
            type = TimelineItemType.TIME_HEADER,
            eventTime = eventTime,
            myMatchEvent = null,
            isMine = false
        )
    }
}
