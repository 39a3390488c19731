package io.tordazo.utils.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Sent to and read from the server by constant name, and parcelled by name. symbol is one
 * character, as the colouring code spans only the first character of an amount.
 */
enum class Currency(val symbol: String) : Parcelable {
    COINS("C"),
    INR("₹");

    /**
     * e.g. "coins", for texts such as "Switch to coins".
     */
    val nameLowerCase: String
        get() = name.lowercase()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = Creator()
    }

    class Creator : Parcelable.Creator<Currency> {
        /**
         * valueOf throws for a name matching no constant. readString()!! throws on null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Currency?>(size)
    }
}
