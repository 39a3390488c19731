/*
 * Translates the event type of an incoming push into an analytics event-source constant. It stores
 * that constant in the shared DataManager.eventSource. Calling it again overwrites the previous
 * value. Event types with no branch leave whatever value was already there. The object keeps no
 * state of its own.
 */
package io.tordazo.utils

import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.dto.notification.PushData
import io.tordazo.data.dto.notification.PushEventType

object NotificationManager {

    fun handleEventSource(pushData: PushData) {
        when (pushData.event) {
            PushEventType.MATCHDAY -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_MATCH_DAY
            }

            PushEventType.MATCH_ABOUT_TO_START -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_MATCH_TO_START
            }

            PushEventType.CHALLENGE_INVITATION -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_INVITATION
            }

            PushEventType.CHALLENGE_SHARED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_SHARED
            }

            PushEventType.CHALLENGE_CREATED_30MIN -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_CREATED_30MIN
            }

            PushEventType.CHALLENGE_CREATED_60MIN -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_CREATED_60MIN
            }

            PushEventType.CHALLENGE_FULL -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_FULL
            }

            PushEventType.CHALLENGE_ACCEPTED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_ACCEPTED
            }

            // Denied challenges are recorded under the DECLINED source constant, so the enum name
            // and constant name differ here.
            PushEventType.CHALLENGE_DENIED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_DECLINED
            }

            // Five separate "started" variants, including head-to-head, group and multiple,
            // collapse into one source. Analytics therefore cannot tell them apart from this
            // value.
            PushEventType.CHALLENGE_STARTED,
            PushEventType.CHALLENGES_STARTED,
            PushEventType.HTH_STARTED,
            PushEventType.GROUP_STARTED,
            PushEventType.CHALLENGE_MULTIPLE_STARTED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_START
            }

            // The "finished" variants are merged the same way into one finish source.
            PushEventType.CHALLENGE_FINISHED,
            PushEventType.CHALLENGES_FINISHED,
            PushEventType.HTH_FINISHED,
            PushEventType.GROUP_FINISHED,
            PushEventType.CHALLENGE_MULTIPLE_FINISHED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_FINISH
            }

            PushEventType.RAISE_RECEIVED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_RAISE_RECEIVED
            }

            PushEventType.RAISE_ACCEPTED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_RAISE_ACCEPTED
            }

            PushEventType.RAISE_DECLINED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_RAISE_DECLINED
            }

            // A GOAL push is recorded under the generic EVENT_RECEIVED source rather than a
            // goal-specific one.
            PushEventType.GOAL -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_EVENT_RECEIVED
            }

            PushEventType.FRIEND -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_FRIEND_RECEIVED
            }

            // A played card and an applied booster card both report as a played card.
            PushEventType.CARD_PLAYED,
            PushEventType.BOOSTER_CARD_APPLIED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CARD_PLAYED
            }

            // Chat messages map to the CHAT_RECEIVED source.
            PushEventType.MESSAGE -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHAT_RECEIVED
            }

            PushEventType.QUEST_COMPLETED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_QUEST_COMPLETED
            }

            PushEventType.MATCH_POSTPONED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_MATCH_POSTPONED
            }

            PushEventType.MATCH_CANCELLED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_MATCH_CANCELLED
            }

            PushEventType.CHALLENGE_FOLLOWED -> {
                DataManager.eventSource = AnalyticsManager.EVENT_SOURCE_PUSH_CHALLENGE_FOLLOWED
            }

            else -> {
                // Ignore unused events.
            }
        }
    }

}
