/*
 * Lists the payment gateways, each carrying a delay value used when verifying a deposit, and makes
 * them Parcelable by writing only the constant's name.
 */
package io.tordazo.enums

import android.os.Parcel
import android.os.Parcelable

enum class Gateway(val delayedTimeVerifyingDeposit: Long) : Parcelable {
    WORLDLINE(1000),
    RAZORPAY(10000),
    PHONEPE(10000),
    STRIPE(10000);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Gateway> {
        override fun createFromParcel(parcel: Parcel): Gateway {
            // valueOf throws if the slot reads back null or holds a name missing from this enum.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Gateway?> {
            return arrayOfNulls(size)
        }
    }
}
