/*
 * Holds a raise's fee, stake and creator. It is read from JSON through Moshi and passed between
 * Android components as a Parcelable. The Parcel constructor reads two doubles and then a string,
 * matching the order writeToParcel writes them.
 */
package io.tordazo.data.dto.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses this annotation to build RaiseInfoJsonAdapter for the class.
 */
@JsonClass(generateAdapter = true)
class RaiseInfo(
		@Json(name = "raiseFee") var raiseFee: Double = 0.0,
		@Json(name = "raiseStake") var raiseStake: Double = 0.0,
		@Json(name = "createdBy") var createdBy: String = ""
) : Parcelable {

	constructor(parcel: Parcel) : this(
			parcel.readDouble(),
			parcel.readDouble(),
			parcel.readString()!!) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeDouble(raiseFee)
			writeDouble(raiseStake)
			writeString(createdBy)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RaiseInfo> {
		override fun createFromParcel(parcel: Parcel): RaiseInfo {
			return RaiseInfo(parcel)
		}

		override fun newArray(size: Int): Array<RaiseInfo?> {
			return arrayOfNulls(size)
		}
	}
}
