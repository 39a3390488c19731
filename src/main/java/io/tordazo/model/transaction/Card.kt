/*
 * Holds a payment card's name, type, network and last four digits, which can be read from JSON by
 * field name and passed between Android components as a Parcel. writeToParcel writes the four
 * strings in constructor order, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Card(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "network")
    val network: String = "",
    @Json(name = "last4")
    val last4: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(network)
        parcel.writeString(last4)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Yields "network type" when both are set, the type alone when only type is set, and an empty
     * string otherwise; for example, network "N" and type "T" give "N T", while "N" with an empty
     * type gives "".
     */
    val paymentCard: String
        get() = if (network.isNotEmpty() && type.isNotEmpty()) {
            "$network $type"
        } else if (type.isNotEmpty()) {
            type
        } else {
            ""
        }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
