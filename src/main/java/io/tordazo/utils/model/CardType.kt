package io.tordazo.utils.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Effect of booster cards on a player. NONE means no card; BOTH means positive and negative
 * cards at once. Read from JSON and parcelled by constant name.
 */
enum class CardType : Parcelable {
    POSITIVE, NEGATIVE, BOTH, NONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardType> = Creator()
    }

    class Creator : Parcelable.Creator<CardType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CardType?>(size)
    }
}
