/*
 * Carries push-message fields between Android components as a Parcelable. writeToParcel writes a
 * presence flag, then the event name, then seven strings. Creator.createFromParcel reads them back
 * in the same order, so any added or moved field must change in both places together.
 */
package io.tordazo.data.dto.notification

import android.os.Parcel
import android.os.Parcelable

class PushData(
    val event: PushEventType? = PushEventType.NONE,
    val challengeId: String? = null,
    val participantId: String? = null,
    val userId: String? = null,
    val eventId: String? = null,
    val chatId: String? = null,
    val messageTitle: String? = null,
    val messageBody: String? = null) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 followed by the enum name, or only 0 when event is null, so the reader knows
        // whether a name follows.
        event?.let { enum ->
            parcel.writeInt(1)
            parcel.writeString(enum.name)
        } ?: parcel.writeInt(0)

        parcel.writeString(challengeId)
        parcel.writeString(participantId)
        parcel.writeString(userId)
        parcel.writeString(eventId)
        parcel.writeString(chatId)
        parcel.writeString(messageTitle)
        parcel.writeString(messageBody)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            return PushData(
                parcel.readInt().takeIf { it != 0 }?.let {
                    PushEventType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushData> = Creator()
    }

}
