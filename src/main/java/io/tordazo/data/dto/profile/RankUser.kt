/*
 * Holds one entry of a user ranking list and serializes it for Android Parcels. writeToParcel and
 * CREATOR.createFromParcel walk the seven constructor fields in the same order.
 */
package io.tordazo.data.dto.profile

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.register.Jersey

class RankUser(
    val userId: String = "",
    val name: String? = "",
    val teamName: String = "",
    val country: String? = "",
    val score: Int = 0,
    val jersey: Jersey = Jersey(),
    val rankPlace: Int = 0
) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankUser> = object : Parcelable.Creator<RankUser> {
            override fun createFromParcel(parcel: Parcel): RankUser {
                // name and country are read without a null check because the writer may store null
                // for them, while userId and teamName are forced non-null.
                return RankUser(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    Jersey.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RankUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(teamName)
        parcel.writeString(country)
        parcel.writeInt(score)
        // The jersey is written inline with no null marker or type header, so the reader's
        // Jersey.CREATOR must consume exactly the bytes this call writes.
        jersey.writeToParcel(parcel, flags)
        parcel.writeInt(rankPlace)
    }

    override fun describeContents(): Int {
        return 0
    }
}
