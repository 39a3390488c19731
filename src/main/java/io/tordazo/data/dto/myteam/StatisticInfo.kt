/*
 * Groups three PlayerStats snapshots for the last game, the current season and the last season,
 * each defaulting to PlayerStats.empty. Parcelling is delegated to PlayerStats' own writer and
 * reader.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable

data class StatisticInfo(
    val lastGame: PlayerStats = PlayerStats.empty,
    val currentSeason: PlayerStats = PlayerStats.empty,
    val lastSeason: PlayerStats = PlayerStats.empty
) : Parcelable {

    /**
     * Writes three consecutive blocks of fourteen ints each. createFromParcel reads them back in
     * the same order, so swapping these lines would attach one period's stats to another.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lastGame.writeToParcel(parcel, flags)
        currentSeason.writeToParcel(parcel, flags)
        lastSeason.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<StatisticInfo> {
        override fun createFromParcel(parcel: Parcel): StatisticInfo {
            return StatisticInfo(
                PlayerStats.CREATOR.createFromParcel(parcel),
                PlayerStats.CREATOR.createFromParcel(parcel),
                PlayerStats.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StatisticInfo?> {
            return arrayOfNulls(size)
        }
    }

}
