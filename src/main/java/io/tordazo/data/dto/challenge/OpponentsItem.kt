/*
 * Holds one opponent entry (id, country code, team name, optional jersey, friend flag and item
 * type) and flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because the parcel stores no field names.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.enums.OpponentItemType

data class OpponentsItem(
    val id: String = "",
    val countryCode: String = "",
    val teamName: String = "",
    val jersey: Jersey? = Jersey(),
    val isFriend: Boolean = false,
    var itemType: OpponentItemType,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(countryCode)
        dest.writeString(teamName)
        // Presence flag followed by the jersey's own fields
        if (jersey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The jersey writes its own fields inline, so Jersey.CREATOR must read them back at
            // this same position.
            jersey.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFriend) 1 else 0)
        // The enum is stored by constant name and restored with valueOf, so renaming a constant
        // makes older parcels fail to read.
        dest.writeString(itemType.name)
    }

    companion object CREATOR : Parcelable.Creator<OpponentsItem> {
        override fun createFromParcel(parcel: Parcel): OpponentsItem {
            return OpponentsItem(
                id = parcel.readString()!!,
                countryCode = parcel.readString()!!,
                teamName = parcel.readString()!!,
                jersey = if (parcel.readInt() == 0) null else Jersey.CREATOR.createFromParcel(parcel),
                isFriend = parcel.readInt() != 0,
                itemType = OpponentItemType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OpponentsItem?> = arrayOfNulls(size)
    }
}
