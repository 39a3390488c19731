/*
 * Holds one onboarding slide's title resource id, its already-resolved description text and
 * whether it is the final slide, and makes it Parcelable so it can travel in a fragment's argument
 * Bundle.
 */
package io.tordazo.ui.component.onboarding

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class OnboardingModel(
        val titleRes: Int,
        val shortDescriptionRes: String,
        val isLastScreen: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<OnboardingModel> = object : Creator<OnboardingModel> {

            override fun createFromParcel(inParcel: Parcel): OnboardingModel {
                return OnboardingModel(inParcel)
            }

            override fun newArray(size: Int): Array<OnboardingModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads an int, a string and an int in the same order writeToParcel writes them; a null string
     * throws here through the non-null assertion.
     */
    private constructor(inParcel: Parcel) : this(
        inParcel.readInt(), inParcel.readString()!!,
        inParcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeString(shortDescriptionRes)
        // The Boolean is stored as 1 or 0 because the Parcel constructor turns it back with a != 0
        // test.
        dest.writeInt(if(isLastScreen) 1 else 0)
    }
}
