/*
 * Parcelable summary of one match with both teams' names and logos; date defaults to the
 * construction time.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Match(
  val date: Date = Date(),
  val awayTeamName: String = "",
  val awayTeamLogo: String = "",
  val homeTeamName: String = "",
  val homeTeamLogo: String = "",
): Parcelable
