/*
 * Groups suggested opponents into named lists, one per JSON key, which Moshi parses with a
 * generated adapter. Every list defaults to empty, so a key missing from the response gives an
 * empty list rather than null.
 */
package io.tordazo.data.dto.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SuggestedOpponents(
    @Json(name = "newUsers") val newUsers: List<Opponents> = emptyList(),
    @Json(name = "sameCountryUsers") val sameCountryUsers: List<Opponents> = emptyList(),
    @Json(name = "topUsers") val topUsers: List<Opponents> = emptyList(),
    @Json(name = "activeTeams") val activeTeams: List<Opponents> = emptyList(),
    @Json(name = "equalTeams") val equalTeams: List<Opponents> = emptyList(),
    @Json(name = "newTeams") val newTeams: List<Opponents> = emptyList(),
    @Json(name = "sameStateTeams") val sameStateTeams: List<Opponents> = emptyList()
)
