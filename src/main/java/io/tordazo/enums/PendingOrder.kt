/*
 * Pairs a user id with the PaymentData of an order and parcels both, writing the id first and then
 * delegating to PaymentData's own parcel layout.
 */
package io.tordazo.enums

import android.os.Parcel
import android.os.Parcelable

class PendingOrder(var userId: String,
                  var paymentData: PaymentData) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        paymentData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PendingOrder> {
        override fun createFromParcel(parcel: Parcel): PendingOrder {
            return PendingOrder(
                    parcel.readString()!!,
                    PaymentData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PendingOrder?> {
            return arrayOfNulls(size)
        }
    }
}
