/*
 * Converts the network UserResponse into the parcelable User, copying each field by name. A
 * missing team response becomes UserTeam.empty instead of null, so every mapped user carries a
 * team.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.myteam.User
import io.tordazo.data.dto.myteam.UserTeam
import io.tordazo.network.model.user.UserResponse
import io.tordazo.network.model.user.UserTeamResponse

object UserMapper {

  fun map(source: UserResponse) = User(
    id = source.id,
    email = source.email,
    name = source.name,
    userTeam = map(source.userTeam),
    favoriteClubs = source.favoriteClubs,
    promoCode = source.promoCode,
    dateOfBirth = source.dateOfBirth,
    country = source.country,
    state = source.state,
    city = source.city,
    street = source.street,
    house = source.house,
    numberLogins = source.numberLogins,
    isSubscribed = source.isSubscribed,
    allowedToUsePayedVersion = source.allowedToUsePayedVersion,
    supporters = source.supporters,
    countryCode = source.countryCode,
    mobileNumber = source.mobileNumber
  )

  /**
   * This is the nullable overload, which the User mapping above calls with source.userTeam.
   */
  fun map(source: UserTeamResponse?) = if (source != null) UserTeam(
    name = source.name,
    jersey = source.jersey
  ) else UserTeam.empty
}
