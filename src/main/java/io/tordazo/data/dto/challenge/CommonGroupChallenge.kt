/*
 * Carries a group challenge's settings across Android Parcel boundaries and compares them against
 * a ChallengeResource. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order: maxPeople, opponentIds, groupName, isPrivate as an int, then the payout method by
 * enum name. compareTo returns true only when all five settings match the resource.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.enums.PayoutMethod

class CommonGroupChallenge(
    val maxPeople: Int,
    val opponentIds: List<String>,
    val groupName: String,
    val isPrivate: Boolean,
    val payOutMethod: PayoutMethod

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(maxPeople)
            writeStringList(opponentIds)
            writeString(groupName)
            // Parcel has no boolean write here, so the flag is stored as 1 or 0, and the reader
            // treats any nonzero value as true.
            writeInt(if (isPrivate) 1 else 0)
            // The enum is stored by name, so renaming a PayoutMethod constant makes older parcels
            // fail in valueOf.
            writeString(payOutMethod.name)
        }
    }

    class Creator : Parcelable.Creator<CommonGroupChallenge> {
        override fun createFromParcel(parcel: Parcel): CommonGroupChallenge {
            return CommonGroupChallenge(
                maxPeople = parcel.readInt(),
                opponentIds = parcel.createStringArrayList()!!,
                groupName = parcel.readString()!!,
                isPrivate = parcel.readInt() != 0,
                payOutMethod = PayoutMethod.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CommonGroupChallenge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonGroupChallenge> = Creator()
    }

    fun compareTo(resource: ChallengeResource): Boolean {
        // This check runs one way only, so the resource may hold extra opponents and an empty
        // opponentIds always matches; for example, [a] against resource users [a, b] matches.
        val matchOpponents = resource.opponents.map { it.userId }.containsAll(opponentIds)
        val matchGroupName = groupName == resource.groupName
        val matchIsPrivate = isPrivate == resource.isPrivate
        val matchPayOut = payOutMethod == resource.betPayMethod
        val matchMaxPeople = maxPeople == resource.maxCount

        return matchOpponents && matchGroupName && matchIsPrivate && matchPayOut && matchMaxPeople
    }
}
