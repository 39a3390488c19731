/*
 * Groups a background name, a team-display flag and a team id.
 */
package io.tordazo.data.dto.myteam

class EventLineupSharedInfo(
  val backgroundName: String,
  val isTeamDisplay: Boolean,
  val teamId: String
)
