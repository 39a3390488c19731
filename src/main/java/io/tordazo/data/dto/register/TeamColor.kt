/*
 * Wraps a single color string so it can be passed as a Parcelable, and the parcel holds only that
 * string.
 */
package io.tordazo.data.dto.register

import android.os.Parcel
import android.os.Parcelable

class TeamColor(val color: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android's Parcelable lookup
     * expects, and readString!! relies on writeToParcel having written the non-null color.
     */
    companion object CREATOR : Parcelable.Creator<TeamColor> {
        override fun createFromParcel(parcel: Parcel): TeamColor {
            return TeamColor(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TeamColor?> {
            return arrayOfNulls(size)
        }
    }
}
