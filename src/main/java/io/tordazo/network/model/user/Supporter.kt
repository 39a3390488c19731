/*
 * Holds one supporter entry that Moshi decodes from JSON and that can be passed through Android
 * Parcels. writeToParcel and CREATOR must handle the fields in the same order.
 */
package io.tordazo.network.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.data.dto.register.Jersey

@JsonClass(generateAdapter = true)
class Supporter(
    @Json(name = "id") val id: String = "",
    @Json(name = "teamName") val teamName: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "jersey") val jersey: Jersey = Jersey(),
) : Parcelable {

    // Write to Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here fixes the read order in createFromParcel: three strings, then the
        // jersey.
        parcel.writeString(id)
        parcel.writeString(teamName)
        parcel.writeString(country)
        // The jersey writes itself inline, right after country, so Jersey.CREATOR must read back
        // exactly these bytes.
        jersey.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Supporter> {
        override fun createFromParcel(parcel: Parcel): Supporter {
            // Reads the same sequence back; a null string from the parcel makes the !! throw.
            return Supporter(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Jersey.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Supporter?> {
            return arrayOfNulls(size)
        }
    }

}
