/*
 * Represents a league as a parent row in an expandable list, with its teams as the child rows, and
 * can be written to a Parcel. writeToParcel writes the name, logo, country, team count, each team
 * through TeamViewModel's own writer, and then the selection type's enum name. createFromParcel
 * reads these back in exactly the same order, so the two methods must always change together.
 */
package io.tordazo.ui.component.register

import android.os.Parcel
import android.os.Parcelable
import com.bignerdranch.expandablerecyclerview.model.Parent
import io.tordazo.data.dto.myteam.PlayerSelectionType

class LeagueViewModel(
        val name: String,
        val leagueLogo: String? = null,
        val leagueCountry: String = "",
        val teams: List<TeamViewModel>,
        var selectionType: PlayerSelectionType = PlayerSelectionType.NONE
) : Parent<TeamViewModel>, Parcelable {
    override fun getChildList() = teams

    /**
     * Every league starts collapsed.
     */
    override fun isInitiallyExpanded() = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(leagueLogo)
        parcel.writeString(leagueCountry)
        // The count is written before the teams so the reader knows how many to read; for example,
        // 3 means three TeamViewModel records follow.
        parcel.writeInt(teams.size)
        teams.forEach { it.writeToParcel(parcel, flags) }
        // Stored by enum name, so renaming a PlayerSelectionType constant makes valueOf throw when
        // reading data that uses the old name.
        parcel.writeString(selectionType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LeagueViewModel> {
        override fun createFromParcel(parcel: Parcel): LeagueViewModel {
            val name = parcel.readString()
            val logo = parcel.readString()
            val country = parcel.readString()
            var teamList: List<TeamViewModel>
            parcel.readInt().let { size ->
                var newList = mutableListOf<TeamViewModel>()
                repeat(size) {
                    newList.add(TeamViewModel.CREATOR.createFromParcel(parcel))
                }
                teamList = newList
            }
            val selectionType = parcel.readString()

            // Name and country are always written as non-null values, so the !! operators hold;
            // the logo may be null.
            return LeagueViewModel(name!!, logo, country!!, teamList,
                    PlayerSelectionType.valueOf(selectionType!!))
        }

        override fun newArray(size: Int): Array<LeagueViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
