/*
 * Holds name, state id, country code and birthday as mutable properties with empty or zero
 * defaults, and passes them through a Parcel. writeToParcel and the Parcel constructor share one
 * field order, with stateId third as a long. Both sides must change together.
 */
package io.tordazo.data.dto.authorization

import android.os.Parcel
import android.os.Parcelable

class TeamDetailInfo(
    var firstName: String = "",
    var lastName: String = "",
    var stateId: Long = 0L,
    var countryCode: String = "",
    var birthday: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeLong(stateId)
        parcel.writeString(countryCode)
        parcel.writeString(birthday)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because this companion is named CREATOR, it is the static field Android uses to unparcel
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<TeamDetailInfo> {
        override fun createFromParcel(parcel: Parcel): TeamDetailInfo {
            return TeamDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<TeamDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

}
