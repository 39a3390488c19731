/*
 * Holds a jersey's color strings. Moshi decodes it through a generated adapter, and it travels
 * between Android components as a Parcelable. The accessors fall back to fixed default colors when
 * the list is too short, and a jersey counts as empty when both slots resolve to those defaults.
 */
package io.tordazo.data.dto.register

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Jersey constructor(val colors: List<String> = listOf(DEFAULT_MAIN_COLOR, DEFAULT_SECONDARY_COLOR)) :
    Parcelable {

    fun mainColor(): String {
        return if (colors.isNotEmpty()) colors[0] else DEFAULT_MAIN_COLOR
    }

    fun detailsColor(): String {
        // Index 1 needs a size of at least 2, so a one-color list gets the default secondary
        // color.
        return if (colors.size > 1) colors[1] else DEFAULT_SECONDARY_COLOR
    }

    /**
     * An empty list, and a list that explicitly repeats the two default colors, are both reported
     * as empty.
     */
    fun isEmpty(): Boolean {
        return mainColor() == DEFAULT_MAIN_COLOR && detailsColor() == DEFAULT_SECONDARY_COLOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(colors)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val DEFAULT_MAIN_COLOR = "#ebecee"
        const val DEFAULT_SECONDARY_COLOR = "#ffffff"

        @JvmField
        val CREATOR: Parcelable.Creator<Jersey> = object : Parcelable.Creator<Jersey> {
            override fun createFromParcel(parcel: Parcel): Jersey {
                // writeToParcel always writes the non-null colors list, so the !! holds for
                // parcels produced by this class.
                return Jersey(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<Jersey?> {
                return arrayOfNulls(size)
            }
        }
    }

}
