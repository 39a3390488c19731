/*
 * Describes one reward from a quest result; every field has a default, so a missing key still
 * parses, and a missing "type" leaves type null.
 */
package io.tordazo.data.dto.dashboard.quest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class QuestReward(
  @Json(name = "type") val type: RewardTypes? = null,
  @Json(name = "count") val count: Int = 0,
  @Json(name = "amount") val amount: Double = 0.0,
  @Json(name = "percent") val percent: Double = 0.0,
  @Json(name = "name") val name: String = "",
  @Json(name = "currency") val currency: String = ""
) : Parcelable
