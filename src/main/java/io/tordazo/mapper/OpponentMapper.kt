/*
 * Turns opponent and friend records into the list items used when picking challenge opponents.
 * Both sources share one OpponentsItem shape. The caller passes in the item type, and the mapper
 * fills in "" for missing country codes.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.challenge.OpponentItem
import io.tordazo.data.dto.challenge.Opponents
import io.tordazo.data.dto.challenge.OpponentsItem
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.data.enums.OpponentItemType

object OpponentMapper {

    /**
     * Builds the simpler OpponentItem. Its fifth constructor argument is passed null by position.
     */
    fun mapOpponent(opponent: Opponents): OpponentItem {
        return opponent.map()
    }

    fun mapOpponent(opponent: Opponents, type: OpponentItemType): OpponentsItem {
        return opponent.maps(type)
    }

    /**
     * Friends go through the same item shape as opponents, so one list can show both kinds, told
     * apart by type.
     */
    fun mapFriends(opponent: UserFriend, type: OpponentItemType): OpponentsItem {
        return opponent.maps(type)
    }

    /**
     * isFriend is not set here, so it keeps OpponentsItem's default. A missing teamName becomes
     * "".
     */
    private fun UserFriend.maps(type: OpponentItemType): OpponentsItem {
        return OpponentsItem(
            id = this.id,
            countryCode = this.countryCode ?: "",
            teamName = this.teamName ?: "",
            jersey = this.jersey,
            itemType = type,
        )
    }

    /**
     * teamName is passed unchanged here, unlike the UserFriend version. isFriend is copied from
     * the opponent.
     */
    private fun Opponents.maps(type: OpponentItemType): OpponentsItem {
        return OpponentsItem(
            id = this.id,
            countryCode = this.countryCode ?: "",
            teamName = this.teamName,
            jersey = this.jersey,
            isFriend = this.isFriend,
            itemType = type,
        )
    }

    private fun Opponents.map(): OpponentItem {
        return OpponentItem(
            id = this.id,
            countryCode = this.countryCode ?: "",
            teamName = this.teamName,
            jersey = this.jersey,
            null,
        )
    }

}
