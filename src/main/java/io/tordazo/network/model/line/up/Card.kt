/*
 * Holds a card's integer id and CardType for both JSON and Parcel transport; writeToParcel writes
 * the id and then lets the type write itself, and CREATOR reads them back in that same order.
 */
package io.tordazo.network.model.line.up

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.model.CardType

@JsonClass(generateAdapter = true)
class Card(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: CardType
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)

        type.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                // Swapping these reads would misalign the parcel, because CardType reads the bytes
                // that follow the id.
                return Card(
                    id = parcel.readInt(),
                    type = CardType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
