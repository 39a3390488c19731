/*
 * Holds three fee amounts read from JSON under fixed keys, each defaulting to 0.0 when absent, and
 * carries them between Android components as a Parcelable.
 */
package io.tordazo.network.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExtrasInfo(
    @Json(name = "payMethodFee") val payMethodFee: Double = 0.0,
    @Json(name = "cardDisabledFee") val cardDisabledFee: Double = 0.0,
    @Json(name = "featuredFee") val featuredFee: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fees in constructor order; createFromParcel reads them back by position, so the
     * two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(payMethodFee)
        parcel.writeDouble(cardDisabledFee)
        parcel.writeDouble(featuredFee)
    }

    class Creator : Parcelable.Creator<ExtrasInfo> {
        override fun createFromParcel(parcel: Parcel): ExtrasInfo {
            return ExtrasInfo(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ExtrasInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtrasInfo> = Creator()
    }
}
