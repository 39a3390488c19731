/*
 * Describes one deposit transaction, with its ids, timestamp, amount, currency, type and status,
 * for JSON decoding and Parcel transport. currency has no default, so it must be supplied both in
 * JSON and in code. writeToParcel and createFromParcel visit the fields in the same fixed order,
 * and each matching pair must stay in step.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.utils.model.Currency

@JsonClass(generateAdapter = true)
class DepositInfo(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "orderId")
    val orderId: String = "",
    @Json(name = "date")
    val date: Long = 0,
    @Json(name = "amount")
    val amount: Int = 0,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "type")
    val type: TransactionType = TransactionType.UNKNOWN,
    @Json(name = "status")
    val status: TransactionStatus = TransactionStatus.PROCESSING,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(orderId)
        parcel.writeLong(date)
        parcel.writeInt(amount)
        parcel.writeParcelable(currency, flags)
        // type writes its own representation here, which TransactionType.CREATOR reads back at
        // this same position.
        type.writeToParcel(parcel, flags)
        // status is sent as its enum constant name; reading uses valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositInfo> {
        override fun createFromParcel(parcel: Parcel): DepositInfo {
            return DepositInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readParcelable<Currency>(DepositInfo::class.java.classLoader)!!,
                TransactionType.CREATOR.createFromParcel(parcel),
                TransactionStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DepositInfo?> {
            return arrayOfNulls(size)
        }
    }
}
