/*
 * Pairs a card name with an integer amount for JSON and Parcel transport; writeToParcel writes the
 * string and then the int, CREATOR must read them in that order, and it throws a
 * NullPointerException if the name slot holds null.
 */
package io.tordazo.model.transaction

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardInfo(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "amount")
    val amount: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            return CardInfo(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
