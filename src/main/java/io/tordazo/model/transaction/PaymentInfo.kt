/*
 * Holds how a transaction was paid: a method, plus an optional bank, account suffix, wallet and
 * card. Moshi reads it from JSON, and it moves between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, because a parcel stores values by
 * position only.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentInfo(
    @Json(name = "method")
    val method: PaymentMethod = PaymentMethod.UNKNOW,
    @Json(name = "bank")
    val bank: String?,
    @Json(name = "bankAccountLast4")
    val bankLast4: String?,
    @Json(name = "wallet")
    val wallet: String?,
    @Json(name = "card")
    val card: Card?
) : Parcelable {

    /**
     * Writes the fields in the exact order that createFromParcel reads them, so reordering either
     * side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Only the constant's name is stored, so valueOf on the reading side throws if no constant
        // by that name exists.
        writeString(method.name)
        writeString(bank)
        writeString(bankLast4)
        writeString(wallet)
        // A presence flag precedes the optional card.
        card?.let {
            writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> =
            object : Parcelable.Creator<PaymentInfo> {
                override fun createFromParcel(parcel: Parcel): PaymentInfo =
                    PaymentInfo(
                        PaymentMethod.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let { if (it == 0) null else Card.CREATOR.createFromParcel(parcel) })

                override fun newArray(size: Int): Array<PaymentInfo?> =
                    arrayOfNulls(size)
            }
    }
}
