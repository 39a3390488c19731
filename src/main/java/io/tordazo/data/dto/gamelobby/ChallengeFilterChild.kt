/*
 * Holds one selectable child entry of a challenge filter and lets it pass through an Android
 * Parcel. The secondary constructor gives it a random UUID string as id. writeToParcel and
 * createFromParcel must keep the same field order: id, name, number, then the position enum by its
 * name.
 */
package io.tordazo.data.dto.gamelobby

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

class ChallengeFilterChild(
        val id: String,
        val name: String,
        val number: Int,
        val position: ItemPosition
) : Parcelable {
    constructor(
            name: String,
            number: Int,
            position: ItemPosition
    ) : this(UUID.randomUUID().toString(), name, number, position)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(number)
        parcel.writeString(position.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeFilterChild> {
        override fun createFromParcel(parcel: Parcel): ChallengeFilterChild {
            // A position name that ItemPosition does not know makes valueOf throw while reading.
            return ChallengeFilterChild(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    ItemPosition.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ChallengeFilterChild?> {
            return arrayOfNulls(size)
        }
    }
}
