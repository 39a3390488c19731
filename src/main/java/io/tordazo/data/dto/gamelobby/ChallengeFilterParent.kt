/*
 * Groups filter children under a named parent for the expandable list library's Parent interface
 * and parcels the whole group. getChildList returns the same mutable list held in child, so
 * changes made through either are shared. Parceling writes the name, the child count, each child
 * in place, then the selection type name, and createFromParcel reads them back in that order.
 */
package io.tordazo.data.dto.gamelobby

import android.os.Parcel
import android.os.Parcelable

import com.bignerdranch.expandablerecyclerview.model.Parent

import io.tordazo.data.dto.myteam.PlayerSelectionType

class ChallengeFilterParent(
        val name: String,
        val child: MutableList<ChallengeFilterChild>,
        var selectionType: PlayerSelectionType = PlayerSelectionType.NONE
) : Parent<ChallengeFilterChild>, Parcelable {
    /**
     * Every group starts collapsed when the list first shows it.
     */
    override fun isInitiallyExpanded(): Boolean {
        return false
    }

    override fun getChildList(): MutableList<ChallengeFilterChild> {
        return child
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count comes first so the reader knows how many child blocks follow; three children
        // give 3, then three id/name/number/position blocks.
        parcel.writeInt(child.size)
        child.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(selectionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeFilterParent> {
        override fun createFromParcel(parcel: Parcel): ChallengeFilterParent {
            return ChallengeFilterParent(
                    parcel.readString()!!,
                    parcel.let { parcel ->
                        val size = parcel.readInt()
                        mutableListOf<ChallengeFilterChild>().let { list ->
                            for (i in 0 until size) {
                                list.add(ChallengeFilterChild.createFromParcel(parcel))
                            }
                            list
                        }
                    },
                    PlayerSelectionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ChallengeFilterParent?> {
            return arrayOfNulls(size)
        }
    }
}
