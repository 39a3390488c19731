/*
 * Holds one substitution as a Parcelable: who came on and went off, each with a last name, and the
 * reason. The five strings are read back in the same order writeToParcel writes them, so the two
 * sequences must stay aligned.
 */
package io.tordazo.data.dto.dashboard

import android.os.Parcel
import android.os.Parcelable

class SubstitutionEvent(
		val subOn: String = "",
		val subOnLastName: String = "",
		val subOff: String = "",
		val subOffLastName: String = "",
		val reason: String = ""
) : Parcelable {

	/**
	 * Every value is forced non-null, so a null string in the parcel throws.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(subOn)
			writeString(subOnLastName)
			writeString(subOff)
			writeString(subOffLastName)
			writeString(reason)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SubstitutionEvent> {
		override fun createFromParcel(parcel: Parcel): SubstitutionEvent {
			return SubstitutionEvent(parcel)
		}

		override fun newArray(size: Int): Array<SubstitutionEvent?> {
			return arrayOfNulls(size)
		}
	}
}
