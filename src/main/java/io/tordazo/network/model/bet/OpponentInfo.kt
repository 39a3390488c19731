/*
 * Holds one opponent's data, which Moshi's generated adapter reads from JSON by key and which
 * travels between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order, because a Parcel carries no field names.
 */
package io.tordazo.network.model.bet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class OpponentInfo(
    @Json(name = "userId")
    val userId: String = "",

    @Json(name = "name")
    val name: String = "",

    @Json(name = "teamName")
    val teamName: String = "",

    @Json(name = "jersey")
    val jersey: Jersey = Jersey(),

    @Json(name = "social")
    val social: String? = null,

    @Json(name = "point")
    val point: Int? = null,

    @Json(name = "score")
    val score: Int? = null,

    @Json(name = "place")
    val place: Int = 0,

    @Json(name = "accepted")
    val isAccepted: Boolean = false,

    @Json(name = "countryCode")
    val countryCode: String? = null,
) : Parcelable {

    class Creator : Parcelable.Creator<OpponentInfo> {
        override fun createFromParcel(parcel: Parcel): OpponentInfo {
            // Reads fields in exactly the order writeToParcel writes them; the non-null assertions
            // hold because writeToParcel always writes a non-null string for userId, name and
            // teamName.
            return OpponentInfo(
                userId = parcel.readString()!!,
                name = parcel.readString()!!,
                teamName = parcel.readString()!!,
                jersey = Jersey.CREATOR.createFromParcel(parcel),
                social = parcel.readString(),
                point = if (parcel.readInt() == 0) null else parcel.readInt(),
                score = if (parcel.readInt() == 0) null else parcel.readInt(),
                place = parcel.readInt(),
                isAccepted = parcel.readInt() != 0,
                countryCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OpponentInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpponentInfo> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(teamName)
        jersey.writeToParcel(parcel, flags)
        parcel.writeString(social)
        // Nullable ints go out as a flag then the value: null gives a single 0, while 7 gives 1
        // then 7, and createFromParcel checks the flag before doing the second read.
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(point)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        parcel.writeInt(place)
        // The Boolean travels as 1 or 0; createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isAccepted) 1 else 0)
        parcel.writeString(countryCode)
    }
}
