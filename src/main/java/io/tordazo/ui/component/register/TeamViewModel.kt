/*
 * Holds a team row that can be written to a Parcel as its id, title, optional jersey URI and
 * ItemPosition name, in that order. CREATOR reads the fields back in the same order.
 */
package io.tordazo.ui.component.register

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.gamelobby.ItemPosition

class TeamViewModel(val id: Int,
                    val title: String,
                    val jerseyUri: String?,
                    val position: ItemPosition) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(jerseyUri)
        // The position is saved by enum name and restored with valueOf, which throws
        // IllegalArgumentException for an unknown name.
        parcel.writeString(position.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TeamViewModel> {
        /**
         * The title is read with !! because the writer always writes a non-null title; jerseyUri
         * stays nullable.
         */
        override fun createFromParcel(parcel: Parcel): TeamViewModel = TeamViewModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                ItemPosition.valueOf(parcel.readString()!!))
        override fun newArray(size: Int): Array<TeamViewModel?> = arrayOfNulls(size)
    }
}
