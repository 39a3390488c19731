/*
 * Describes a ranking entry, with score, points, place and change of place, and carries it through
 * Android Parcels. The writer and CREATOR handle eight values in one shared order, so any edit
 * must touch both.
 */
package io.tordazo.data.dto.profile

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.register.Jersey

class Ranking(
    val userId: String = "",
    val score: Int = 0,
    val point: Int = 0,
    val teamName: String = "",
    val countryCode: String? = null,
    val jersey: Jersey = Jersey(),
    val rankPlace: Int = 0,
    var rankChanged: Int = 0
) :
        Parcelable {

    companion object {
        /**
         * This is a single shared default instance, and because rankChanged is a var, assigning it
         * on this object changes it for every holder of empty.
         */
        val empty = Ranking()

        @JvmField
        val CREATOR: Parcelable.Creator<Ranking> = object : Parcelable.Creator<Ranking> {
            override fun createFromParcel(parcel: Parcel): Ranking {
                return Ranking(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    Jersey.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Ranking?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(score)
        parcel.writeInt(point)
        parcel.writeString(teamName)
        parcel.writeString(countryCode)
        // Inline jersey data sits between countryCode and rankPlace, so the two ints after it are
        // read only once Jersey.CREATOR has consumed its bytes.
        jersey.writeToParcel(parcel, flags)
        parcel.writeInt(rankPlace)
        parcel.writeInt(rankChanged)
    }

    override fun describeContents(): Int {
        return 0
    }
}
