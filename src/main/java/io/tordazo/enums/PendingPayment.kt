/*
 * Pairs a user id with a payment data string and its gateway so they can travel in a Parcel.
 * Unlike in PaymentData, the string here is non-null. Two strings are written and then the gateway
 * name, the same order createFromParcel reads them.
 */
package io.tordazo.enums

import android.os.Parcel
import android.os.Parcelable

class PendingPayment(var userId: String,
                  var paymentData: String,
                  var gateway: Gateway
                  ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(paymentData)
        gateway.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PendingPayment> {
        override fun createFromParcel(parcel: Parcel): PendingPayment {
            return PendingPayment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Gateway.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PendingPayment?> {
            return arrayOfNulls(size)
        }
    }

}
