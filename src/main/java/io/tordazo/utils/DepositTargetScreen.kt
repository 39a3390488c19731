/*
 * Makes a two-value enum Parcelable by writing only the constant's name. Creator reads the name
 * back and resolves it with valueOf.
 */
package io.tordazo.utils

import android.os.Parcel
import android.os.Parcelable

enum class DepositTargetScreen : Parcelable {
    DEPOSIT, TOPUP;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositTargetScreen> = Creator()
    }

    class Creator : Parcelable.Creator<DepositTargetScreen> {
        /**
         * A null string fails the cast, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString() as String)

        override fun newArray(argSize: Int): Array<DepositTargetScreen?> = arrayOfNulls(argSize)
    }
}
