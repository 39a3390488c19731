/*
 * Holds the figures of a withdrawal confirmation. Moshi reads it from JSON, and it is passed
 * between Android components as a Parcelable. The JSON path and the parcel path each carry only
 * amount, tds, netPayout and tdsDetail, so retryInfo is empty after either and must be filled
 * before getWithdrawAmount is called.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WithdrawConfirmationResponse(@Json(name = "amount") val amount: Int =0,
                                   @Json(name = "tds") val tds: Double =0.0,
                                   @Json(name = "netPayout") val netPayout: Double =0.0,
                                   @Json(name = "tdsDetail") val tdsDetail: TDSDetail?,
                                   @Json(name = "retryInfo", ignore = true) var retryInfo: java.util.ArrayList<FailedWithdrawalResponse> = ArrayList()) : Parcelable {


    /**
     * Adds the absolute amount of each failed retry to the base amount. For example, amount 500
     * with retries of -200 and 100 gives 800.0, and a zero or negative amount counts as 0.
     */
    fun getWithdrawAmount() : Double{
        var withdrawAmount = if(amount >0) amount.toDouble() else 0.0
        for (retry in retryInfo){
            withdrawAmount += Math.abs(retry.amount).toDouble()
        }
        return withdrawAmount
    }

    /**
     * retryInfo is left out, as in the JSON: the receipt dialog adds the failed withdrawals to it
     * each time it shows the confirmation. The write order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(amount)
        writeDouble(tds)
        writeDouble(netPayout)
        writeParcelable(tdsDetail, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawConfirmationResponse> =
            object : Parcelable.Creator<WithdrawConfirmationResponse> {
                // Reads the values in the order writeToParcel wrote them, and retryInfo takes its
                // default empty list.
                override fun createFromParcel(parcel: Parcel): WithdrawConfirmationResponse =
                    WithdrawConfirmationResponse(
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readParcelable(TDSDetail::class.java.classLoader))

                override fun newArray(size: Int): Array<WithdrawConfirmationResponse?> =
                    arrayOfNulls(size)
            }
    }
}
