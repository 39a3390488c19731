/*
 * Holds a player's per-period counts (matches, minutes, goals, cards, shots, clean sheets) and
 * moves them through an Android Parcel as fourteen ints. Every field defaults to -1, so the
 * default instance marks stats that are absent. writeToParcel and Creator.createFromParcel must
 * use the same field order, because reading is purely positional. StatisticInfo embeds three of
 * these.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable

data class PlayerStats(
    val matches: Int = -1,
    val matchesStart: Int = -1,
    val minsPlayed: Int = -1,
    val goals: Int = -1,
    val ownGoals: Int = -1,
    val assists: Int = -1,
    val redCards: Int = -1,
    val yellowCards: Int = -1,
    val shots: Int = -1,
    val shotsBlocked: Int = -1,
    val freeKicks: Int = -1,
    val chancesCreated: Int = -1,
    val defCleanSheet: Int = -1,
    val gkCleanSheet: Int = -1
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerStats> = Creator()

        /**
         * Shared instance with every count at -1, used as the default by StatisticInfo.
         */
        val empty = PlayerStats()
    }

    /**
     * The write order must match the positional reads in createFromParcel. If a field is added or
     * reordered on only one side, later values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(matches)
        parcel.writeInt(matchesStart)
        parcel.writeInt(minsPlayed)
        parcel.writeInt(goals)
        parcel.writeInt(ownGoals)
        parcel.writeInt(assists)
        parcel.writeInt(redCards)
        parcel.writeInt(yellowCards)
        parcel.writeInt(shots)
        parcel.writeInt(shotsBlocked)
        parcel.writeInt(freeKicks)
        parcel.writeInt(chancesCreated)
        parcel.writeInt(defCleanSheet)
        parcel.writeInt(gkCleanSheet)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlayerStats> {
        /**
         * Each readInt fills the next constructor parameter in declaration order, so the first int
         * read becomes matches and the last becomes gkCleanSheet.
         */
        override fun createFromParcel(parcel: Parcel): PlayerStats {
            return PlayerStats(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlayerStats?> {
            return arrayOfNulls(size)
        }
    }

}
