/*
 * Holds one fantasy-team player's profile, match state and selection flags, and moves them across
 * Android Parcels. Equality and hashing use only id, so copies with different flags still count as
 * the same player. The companion scans DataManager.fixtures for the first match whose home or away
 * team is the player's club or nation team, and returns its start time, status or the match
 * itself. writeToParcel and Creator.createFromParcel must keep the same field order, flag ints and
 * list sizes, or every field after a mismatch is misread.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.network.model.line.up.Card
import io.tordazo.network.model.matches.MatchStatus
import io.tordazo.utils.DataManager
import io.tordazo.utils.model.SubstitutionReason
import java.util.Objects
import kotlinx.parcelize.parcelableCreator

/**
 * Most fields default to empty strings, zero or false, so a player can be built from partial data;
 * the var fields hold selection and display state that changes after construction.
 */
class Player(
    val id: String = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val knownName: String? = "",
    val country: String? = "",
    val jerseyUri: String? = "",
    val clubTeamId: Long = 0L,
    val clubJerseyUri: String? = "",
    val nationJerseyUri: String? = "",

    val teamLogo: String? = "",
    val clubTeamLogo: String? = "",

    val nationTeamId: Long = 0,
    val nationTeamCode: String? = "",
    val weight: Int = 0,
    val height: Int = 0,
    val age: Int = 0,
    val teamId: Long = 0,
    val teamName: String? = "",
    val clubTeamName: String? = "",
    val nationTeamName: String? = "",
    val point: Int = 0,
    var isSaved: Boolean = false,
    var isBoosted: Boolean = false,
    var isAvailable: Boolean = false,

    val timeOnField: Int = 0,
    val realPosition: List<String> = emptyList(),
    val statisticInfo: StatisticInfo? = null,
    val matches: List<Match>? = emptyList(),

    val substitutionReason: SubstitutionReason? = null,
    val hasRedCard: Boolean = false,
    val hasSecondYellowCard: Boolean = false,
    val isSubstituted: Boolean = false,
    val notStarted: Boolean = false,
    val hasYellowCard: Boolean = false,
    val substituteNotStarted: Boolean = false,
    val playedMinuteOnMatch: Int = 0,

    var jerseyViewId: Int = 0,
    var isPlayerSelected: Boolean = false,
    var isCaptain: Boolean = false,
    var isViceCaptain: Boolean = false,
    var isOnBench: Boolean = false,
    var playerPosition: PlayerType? = null,
    
    val cards: List<Card>? = emptyList()

) : Parcelable {
    // Only id is compared, so two instances with the same id but different isCaptain or points are
    // equal and collapse into one in sets or map keys.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Player

        return id == other.id
    }

    // Hashes id alone to stay consistent with equals.
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    // Copies only the six selection and layout fields from another instance onto this one, leaving
    // profile and match data untouched, and returns this so it can be chained.
    fun fromPlayer(player: Player) : Player{
        jerseyViewId = player.jerseyViewId
        isPlayerSelected = player.isPlayerSelected
        isCaptain = player.isCaptain
        isViceCaptain = player.isViceCaptain
        isOnBench = player.isOnBench
        playerPosition = player.playerPosition
        return this
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Player> = Creator()

        /**
         * Returns the date of the first fixture that involves the player's club or nation team, or
         * -1 when fixtures are null or none match.
         */
        fun getMatchStartTime(player: Player): Long {
            DataManager.fixtures?.matches?.forEach {
                if (player.playerIsInMatch(it)) return it.date
            }
            return -1L
        }

        /**
         * MatchStatus.valueOf throws if the fixture's status string names no constant; with no
         * fixtures or no match the result falls back to NOT_STARTED.
         */
        fun getMatchStatus(player: Player): MatchStatus {
            DataManager.fixtures?.matches?.forEach {
                if (player.playerIsInMatch(it)) return MatchStatus.valueOf(it.matchStatus)
            }
            return MatchStatus.NOT_STARTED
        }

        /**
         * Same first-match scan as the two methods above, but returns the fixture itself, or null.
         */
        fun getMatch(player: Player): io.tordazo.network.model.matches.Match? {
            DataManager.fixtures?.matches?.forEach {
                if (player.playerIsInMatch(it)) return it
            }
            return null
        }

        /**
         * True if either teamId or nationTeamId equals the home or away team id; for example,
         * teamId 10 against a match with homeTeamId 10 matches even when nationTeamId is 0.
         */
        private fun Player.playerIsInMatch(match: io.tordazo.network.model.matches.Match) =
            this.teamId == match.homeTeamId
                    || this.nationTeamId == match.homeTeamId
                    || this.teamId == match.awayTeamId
                    || this.nationTeamId == match.awayTeamId
    }

    override fun describeContents(): Int {
        return 0
    }

    // Booleans go out as 1 or 0 ints, and every nullable field is preceded by a 0 (null) or 1
    // (present) flag that createFromParcel reads first.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(knownName)
        dest.writeString(country)
        dest.writeString(jerseyUri)
        dest.writeLong(clubTeamId)
        dest.writeString(clubJerseyUri)
        dest.writeString(nationJerseyUri)
        dest.writeString(teamLogo)
        dest.writeString(clubTeamLogo)
        dest.writeLong(nationTeamId)
        dest.writeString(nationTeamCode)
        dest.writeInt(weight)
        dest.writeInt(height)
        dest.writeInt(age)
        dest.writeLong(teamId)
        dest.writeString(teamName)
        dest.writeString(clubTeamName)
        dest.writeString(nationTeamName)
        dest.writeInt(point)
        dest.writeInt(if (isSaved) 1 else 0)
        dest.writeInt(if (isBoosted) 1 else 0)
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeInt(timeOnField)
        dest.writeStringList(realPosition)
        // StatisticInfo writes its own fields inline, so its reader must consume exactly what it
        // wrote here.
        if (statisticInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            statisticInfo.writeToParcel(dest, flags)
        }
        // A present list is written as flag 1, then its size, then each element; two matches give
        // 1, 2, then two match records.
        if (matches == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matches.size)
            for (match in matches) {
                match.writeToParcel(dest, flags)
            }
        }
        if (substitutionReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name and rebuilt with valueOf, so renaming a constant breaks
            // reading parcels that hold the old name.
            dest.writeString(substitutionReason.name)
        }
        dest.writeInt(if (hasRedCard) 1 else 0)
        dest.writeInt(if (hasSecondYellowCard) 1 else 0)
        dest.writeInt(if (isSubstituted) 1 else 0)
        dest.writeInt(if (notStarted) 1 else 0)
        dest.writeInt(if (hasYellowCard) 1 else 0)
        dest.writeInt(if (substituteNotStarted) 1 else 0)
        dest.writeInt(playedMinuteOnMatch)
        dest.writeInt(jerseyViewId)
        dest.writeInt(if (isPlayerSelected) 1 else 0)
        dest.writeInt(if (isCaptain) 1 else 0)
        dest.writeInt(if (isViceCaptain) 1 else 0)
        dest.writeInt(if (isOnBench) 1 else 0)
        // A local copy of the mutable property lets Kotlin smart-cast it to non-null in the else
        // branch.
        val playerPosition = playerPosition
        if (playerPosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(playerPosition.name)
        }

        // Cards use the same flag, size and elements layout as matches.
        if (cards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(dest, flags)
            }
        }
    }

    // Reads fields in exactly the order writeToParcel wrote them, then builds the Player in one
    // constructor call.
    class Creator : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player {
            // The non-null assertion holds because id is never null and is always written.
            val id = parcel.readString()!!
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val knownName = parcel.readString()
            val country = parcel.readString()
            val jerseyUri = parcel.readString()
            val clubTeamId = parcel.readLong()
            val clubJerseyUri = parcel.readString()
            val nationJerseyUri = parcel.readString()
            val teamLogo = parcel.readString()
            val clubTeamLogo = parcel.readString()
            val nationTeamId = parcel.readLong()
            val nationTeamCode = parcel.readString()
            val weight = parcel.readInt()
            val height = parcel.readInt()
            val age = parcel.readInt()
            val teamId = parcel.readLong()
            val teamName = parcel.readString()
            val clubTeamName = parcel.readString()
            val nationTeamName = parcel.readString()
            val point = parcel.readInt()
            val isSaved = parcel.readInt() != 0
            val isBoosted = parcel.readInt() != 0
            val isAvailable = parcel.readInt() != 0
            val timeOnField = parcel.readInt()
            // realPosition is always written as a list, so the read list is never null here.
            val realPosition = parcel.createStringArrayList()!!
            val statisticInfo = if (parcel.readInt() == 0) null else StatisticInfo.CREATOR.createFromParcel(parcel)
            // A flag of 0 restores null rather than an empty list, keeping null and empty distinct
            // after the round trip.
            val matches = if (parcel.readInt() == 0) null else {
                val matchesSize = parcel.readInt()
                val matchesList = ArrayList<Match>(matchesSize)
                for (i in 0 until matchesSize) {
                    // parcelableCreator from kotlinx.parcelize supplies the Match creator, while
                    // cards use Card.CREATOR directly.
                    matchesList.add(parcelableCreator<Match>().createFromParcel(parcel))
                }
                matchesList
            }
            val substitutionReason =
                if (parcel.readInt() == 0) null else SubstitutionReason.valueOf(parcel.readString()!!)
            val hasRedCard = parcel.readInt() != 0
            val hasSecondYellowCard = parcel.readInt() != 0
            val isSubstituted = parcel.readInt() != 0
            val notStarted = parcel.readInt() != 0
            val hasYellowCard = parcel.readInt() != 0
            val substituteNotStarted = parcel.readInt() != 0
            val playedMinuteOnMatch = parcel.readInt()
            val jerseyViewId = parcel.readInt()
            val isPlayerSelected = parcel.readInt() != 0
            val isCaptain = parcel.readInt() != 0
            val isViceCaptain = parcel.readInt() != 0
            val isOnBench = parcel.readInt() != 0
            // Like substitutionReason, a flag of 1 is followed by the enum name, which valueOf
            // turns back into a PlayerType.
            val playerPosition =
                if (parcel.readInt() == 0) null else PlayerType.valueOf(parcel.readString()!!)

            val cards = if (parcel.readInt() == 0) null else {
                val cardsSize = parcel.readInt()
                val cardsList = ArrayList<Card>(cardsSize)
                for (i in 0 until cardsSize) {
                    cardsList.add(Card.CREATOR.createFromParcel(parcel))
                }
                cardsList
            }

            // Arguments are positional, so they must follow the constructor's parameter order;
            // swapping two same-typed fields would compile but mix up their values.
            return Player(
                id, firstName, lastName, knownName, country, jerseyUri, clubTeamId, clubJerseyUri,
                nationJerseyUri, teamLogo, clubTeamLogo, nationTeamId, nationTeamCode, weight, height, age,
                teamId, teamName, clubTeamName, nationTeamName, point, isSaved, isBoosted, isAvailable,
                timeOnField, realPosition, statisticInfo, matches, substitutionReason, hasRedCard,
                hasSecondYellowCard, isSubstituted, notStarted, hasYellowCard, substituteNotStarted,
                playedMinuteOnMatch, jerseyViewId, isPlayerSelected, isCaptain, isViceCaptain, isOnBench,
                playerPosition, cards
            )
        }

        /**
         * Gives the framework an empty typed array to fill when it unparcels arrays of players.
         */
        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }
}
