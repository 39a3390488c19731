/*
 * Carries one timeline event for a player (jersey, event name, score, type, team and player names)
 * and passes it through an Android Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, jersey first, so the two must change together.
 */
package io.tordazo.data.dto.dashboard

import android.os.Parcel
import android.os.Parcelable

import io.tordazo.data.dto.register.Jersey

class LastEvent(
		val jersey: Jersey = Jersey(),
		val eventName: String = "",
		val eventScore: Int = 0,
		val eventType: TimelineEventType,
		val teamName: String = "",
		val playerId: String = "",
		val playerFirstName: String = "",
		val playerSecondName: String = "",
		val playerKnownName: String = ""
) : Parcelable {

	/**
	 * Each readString is forced non-null with !!, so a parcel holding a null string at any of
	 * these positions throws.
	 */
	constructor(parcel: Parcel) : this(
			Jersey.CREATOR.createFromParcel(parcel),
			parcel.readString()!!,
			parcel.readInt(),
			TimelineEventType.valueOf(parcel.readString()!!),
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		jersey.writeToParcel(parcel, flags)
		with(parcel) {
			writeString(eventName)
			writeInt(eventScore)
			// The type travels as its enum name; valueOf on the reading side throws if that name
			// is no longer a TimelineEventType constant.
			writeString(eventType.name)
			writeString(teamName)
			writeString(playerId)
			writeString(playerFirstName)
			writeString(playerSecondName)
			writeString(playerKnownName)
		}

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LastEvent> {
		override fun createFromParcel(parcel: Parcel): LastEvent {
			return LastEvent(parcel)
		}

		override fun newArray(size: Int): Array<LastEvent?> {
			return arrayOfNulls(size)
		}
	}

}
