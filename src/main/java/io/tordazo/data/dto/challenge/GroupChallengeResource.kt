/*
 * Carries a payout method and a list of AvailableChallengeResource through a Parcel. writeToParcel
 * writes the enum name, the list size, and then each item's own fields inline. Creator reads them
 * back in that order, rebuilding the items through AvailableChallengeResource.CREATOR.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.enums.PayoutMethod

class GroupChallengeResource(
    val payoutMethod: PayoutMethod,
    val availableGroupChallenges: List<AvailableChallengeResource> = emptyList()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(payoutMethod.name)
            // The count tells the reader how many items follow; an empty list writes 0 and reads
            // back empty.
            writeInt(availableGroupChallenges.size)
            availableGroupChallenges.forEach {
                // Items carry no separator, so AvailableChallengeResource's write and read must
                // consume exactly the same fields or every later value shifts.
                it.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GroupChallengeResource> {
        override fun createFromParcel(parcel: Parcel): GroupChallengeResource {

            // valueOf throws IllegalArgumentException if the stored name has no matching constant.
            val payoutMethod = PayoutMethod.valueOf(parcel.readString()!!)

            val size = parcel.readInt()
            val list = ArrayList<AvailableChallengeResource>(size)
            repeat(size) {
                list.add(AvailableChallengeResource.CREATOR.createFromParcel(parcel))
            }

            return GroupChallengeResource(payoutMethod, list)
        }

        override fun newArray(size: Int): Array<GroupChallengeResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChallengeResource> = Creator()
    }
}
