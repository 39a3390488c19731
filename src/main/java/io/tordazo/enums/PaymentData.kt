/*
 * Holds one payment attempt's order id, payment id, payment data string and retry count, together
 * with its transaction type and gateway, and moves them through a Parcel. The write and read sides
 * share one fixed layout: three nullable strings, an int, then the transaction type and the
 * gateway, each written inline by its own writeToParcel.
 */
package io.tordazo.enums

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.model.transaction.TransactionType

class PaymentData(var orderId: String? = null,
                  var paymentId: String? = null,
                  var paymentData: String? = null,
                  var retryCount: Int,
                  var transactionType: TransactionType,
                  var gateway: Gateway) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(paymentId)
        parcel.writeString(paymentData)
        parcel.writeInt(retryCount)
        // The transaction type's CREATOR must consume exactly what this writes, or the gateway
        // name that follows is misread.
        transactionType.writeToParcel(parcel, flags)
        gateway.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(parcel: Parcel): PaymentData {
            // Arguments are evaluated left to right, matching the write order; reordering them
            // would read the wrong slots.
            return PaymentData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    TransactionType.CREATOR.createFromParcel(parcel),
                    Gateway.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
