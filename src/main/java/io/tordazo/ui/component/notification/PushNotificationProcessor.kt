/*
 * Turns an incoming push payload into in-app broadcasts so open screens can react to challenge and
 * raise events. process checks the event against the predicates below in a fixed order, and the
 * first match picks one LocalBroadcastManager action. Finished, invitation or raise, and started
 * events also send a per-challenge refresh through BroadcastManager when the payload has a
 * challengeId. Events matching no predicate send nothing.
 */
package io.tordazo.ui.component.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.tordazo.data.dto.notification.PushData
import io.tordazo.data.dto.notification.PushEventType
import io.tordazo.utils.BroadcastManager

class PushNotificationProcessor(val context: Context) {

    fun process(pushData: PushData) {
        // Only the first matching branch runs; for example RAISE_RECEIVED satisfies both
        // isRaiseRequest and hasRaise but yields one NOTIFICATION_ACTION_UPDATE broadcast and one
        // refresh.
        when {
            isChallengeFinished(pushData) -> {
                val intent = Intent("CHALLENGE_FINISH")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                // The refresh is skipped when challengeId is null.
                pushData.challengeId?.toLong()?.let {
                    BroadcastManager.sendNotifyRefreshChallenge(context, it)
                }
            }
            // or is Kotlin's non-short-circuit Boolean operator, so all three checks are
            // evaluated; RAISE_ACCEPTED also lands here through hasRaise.
            isChallengeRequest(pushData) or isRaiseRequest(pushData) or hasRaise(pushData) -> {
                val intent = Intent("NOTIFICATION_ACTION_UPDATE")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                pushData.challengeId?.toLong()?.let {
                    BroadcastManager.sendNotifyRefreshChallenge(context, it)
                }
            }
            isChallengeStarted(pushData) -> {
                val intent = Intent("CHALLENGE_START")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                pushData.challengeId?.toLong()?.let {
                    BroadcastManager.sendNotifyRefreshChallenge(context, it)
                }
            }
            // Accepted challenges send only the broadcast, with no per-challenge refresh.
            isChallengeAccepted(pushData) -> {
                val intent = Intent("CHECK_QUEST_RESULT")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            isRaiseDeclined(pushData) -> {
                val intent = Intent("RELOAD_USER_BALANCE")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

    /**
     * Any of these five event types counts as finished and leads to the CHALLENGE_FINISH
     * broadcast.
     */
    private fun isChallengeFinished(data: PushData): Boolean {
        return data.event == PushEventType.CHALLENGE_FINISHED ||
                data.event == PushEventType.CHALLENGES_FINISHED ||
                data.event == PushEventType.HTH_FINISHED ||
                data.event == PushEventType.GROUP_FINISHED ||
                data.event == PushEventType.CHALLENGE_MULTIPLE_FINISHED
    }

    private fun isChallengeRequest(data: PushData): Boolean {
        return data.event == PushEventType.CHALLENGE_INVITATION
    }

    private fun isRaiseRequest(data: PushData): Boolean {
        return data.event == PushEventType.RAISE_RECEIVED
    }

    private fun isRaiseDeclined(data: PushData): Boolean {
        return data.event == PushEventType.RAISE_DECLINED
    }

    private fun isChallengeStarted(data: PushData): Boolean {
        // GOAL is handled as a start event, so it broadcasts CHALLENGE_START and refreshes its
        // challenge.
        return data.event == PushEventType.CHALLENGE_STARTED ||
                data.event == PushEventType.HTH_STARTED ||
                data.event == PushEventType.GROUP_STARTED ||
                data.event == PushEventType.CHALLENGE_MULTIPLE_STARTED ||
                data.event == PushEventType.GOAL
    }

    private fun isChallengeAccepted(data: PushData): Boolean {
        return data.event == PushEventType.CHALLENGE_ACCEPTED
    }

    /**
     * Matches received and accepted raises.
     */
    private fun hasRaise(data: PushData): Boolean {
        return data.event == PushEventType.RAISE_RECEIVED ||
                data.event == PushEventType.RAISE_ACCEPTED
    }
}
