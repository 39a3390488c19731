/*
 * Collects sign-up fields as mutable properties, defaulting to empty strings and 0, and passes
 * them through a Parcel. The Parcel constructor must read email, phone number, dob, stateId and
 * password in exactly the order writeToParcel writes them. Reordering either side shifts every
 * later value.
 */
package io.tordazo.data.dto.authorization

import android.os.Parcel
import android.os.Parcelable

class SignUpInfo(
    var email: String = "",
    var phoneNumber: String = "",
    var dob: String = "",
    var stateId: Long = 0L,
    var password: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(dob)
        parcel.writeLong(stateId)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because this companion is named CREATOR, it becomes the static field Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<SignUpInfo> {
        override fun createFromParcel(parcel: Parcel): SignUpInfo {
            return SignUpInfo(parcel)
        }

        override fun newArray(size: Int): Array<SignUpInfo?> {
            return arrayOfNulls(size)
        }
    }

}
