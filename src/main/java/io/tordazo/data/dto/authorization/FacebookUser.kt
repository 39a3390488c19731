/*
 * Holds a first and last name and carries them between Android components as a Parcelable.
 * writeToParcel writes the two strings, and the Parcel constructor reads them back in the same
 * order. CREATOR calls that constructor when unparcelling.
 */
package io.tordazo.data.dto.authorization

import android.os.Parcel
import android.os.Parcelable

class FacebookUser(
    val firstName: String,
    val lastName: String
) : Parcelable {

    private constructor() : this("", "")

    /**
     * True only when both names are empty, so FacebookUser("", "Lee") is not empty.
     */
    fun isEmpty() = firstName.isEmpty() && lastName.isEmpty()

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        val empty = FacebookUser("", "")

        @JvmField
        val CREATOR = object : Parcelable.Creator<FacebookUser> {
            override fun createFromParcel(parcel: Parcel): FacebookUser {
                return FacebookUser(parcel)
            }

            override fun newArray(size: Int): Array<FacebookUser?> {
                return arrayOfNulls(size)
            }
        }
    }

}
