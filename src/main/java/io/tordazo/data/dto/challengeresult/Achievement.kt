/*
 * Carries an achievement's id, name, price, optional image URL and card count, and lets Android
 * pass it between components as a Parcelable.
 */
package io.tordazo.data.dto.challengeresult

import android.os.Parcel
import android.os.Parcelable

class Achievement(
    val id: Long,
    val name: String,
    val price: Long,
    val imageUrl: String? = null,
    val cardsAmount: Int
): Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel writes them; a null name in the
     * parcel makes the !! throw.
     */
    constructor(parcel: Parcel): this(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        price = parcel.readLong(),
        imageUrl = parcel.readString(),
        cardsAmount = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(price)
        parcel.writeString(imageUrl)
        parcel.writeInt(cardsAmount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Achievement> {
        override fun createFromParcel(parcel: Parcel): Achievement {
            return Achievement(parcel)
        }

        override fun newArray(size: Int): Array<Achievement?> {
            return arrayOfNulls(size)
        }
    }

}
