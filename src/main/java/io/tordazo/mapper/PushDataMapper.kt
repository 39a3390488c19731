/*
 * Builds PushData either from an already parsed PushDataResponse or straight from a push Bundle.
 * The Bundle path first converts the Bundle into a PushDataResponse through JSON and then reuses
 * the field copy, so both entry points fill PushData the same way.
 */
package io.tordazo.mapper

import android.os.Bundle

import com.google.gson.Gson

import io.tordazo.data.dto.notification.PushData
import io.tordazo.data.dto.notification.PushDataResponse

import org.json.JSONObject

object PushDataMapper {

    fun map(source: PushDataResponse): PushData {
        return PushData(
            event = source.event,
            challengeId = source.challengeId,
            participantId = source.participantId,
            userId = source.userId,
            eventId = source.eventId,
            chatId = source.chatId,
            messageTitle = source.messageTitle,
            messageBody = source.messageBody,
        )
    }

    /**
     * Gson ignores Bundle keys that match no PushDataResponse field, and any field without a
     * matching key is left null. A new Gson instance is made on each call.
     */
    fun map(pushBundle: Bundle): PushData {
        val gson = Gson()
        // Turn the bundle into JSON so Gson can parse it as a response object
        val map = pushBundle.keySet().associateWith { key -> pushBundle[key] }

        // The local value named map has no invoke operator, so this call resolves to the
        // PushDataResponse overload above.
        return map(
            gson.fromJson(
                JSONObject.wrap(map).toString(),
                PushDataResponse::class.java,
            )
        )
    }

}
