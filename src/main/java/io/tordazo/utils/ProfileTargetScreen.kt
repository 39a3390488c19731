/*
 * Lists the profile destinations and makes them Parcelable. Each value is written by its constant
 * name and read back through valueOf, so the name is the whole parcel format.
 */
package io.tordazo.utils

import android.os.Parcel
import android.os.Parcelable

enum class ProfileTargetScreen : Parcelable {
    PROFILE, FORUM, KYC;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ProfileTargetScreen> {
        /**
         * The !! throws when the parcel holds a null string. valueOf throws
         * IllegalArgumentException when the name matches no constant, for example after a constant
         * is renamed.
         */
        override fun createFromParcel(source: Parcel): ProfileTargetScreen =
            valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<ProfileTargetScreen?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileTargetScreen> = Creator()
    }
}
