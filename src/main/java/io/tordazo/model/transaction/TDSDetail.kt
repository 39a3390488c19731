/*
 * Holds an id and seven Double amounts. Each field has a default of an empty string or zero, so a
 * JSON object missing fields still builds. It moves between Android components as a Parcelable,
 * and writeToParcel and CREATOR must list the fields in one order, because a parcel stores values
 * by position only.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TDSDetail(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "openingBalance")
    val openingBalance: Double = 0.0,
    @Json(name = "totalWithdrawal")
    val totalWithdrawal: Double = 0.0,
    @Json(name = "totalDeposit")
    val totalDeposit: Double = 0.0,
    @Json(name = "taxableWinning")
    val taxableWinning: Double = 0.0,
    @Json(name = "tdsPaid")
    val tdsPaid: Double = 0.0,
    @Json(name = "tds")
    val tds: Double = 0.0,
    @Json(name = "remainingWinningBalance")
    val remainingWinningBalance: Double = 0.0
) : Parcelable {

    /**
     * The seven doubles follow the id in declaration order, so adding a field means adding a read
     * at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeDouble(openingBalance)
        writeDouble(totalWithdrawal)
        writeDouble(totalDeposit)
        writeDouble(taxableWinning)
        writeDouble(tdsPaid)
        writeDouble(tds)
        writeDouble(remainingWinningBalance)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TDSDetail> =
            object : Parcelable.Creator<TDSDetail> {
                override fun createFromParcel(parcel: Parcel): TDSDetail =
                    TDSDetail(
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble())

                override fun newArray(size: Int): Array<TDSDetail?> =
                    arrayOfNulls(size)
            }
    }
}
