/*
 * Pairs two optional challenge results, one under the JSON key coin and one under inr, as a
 * Parcelable.
 */
package io.tordazo.network.model.achievement

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class ChallengeResults (
    @Json(name = "coin")
    val coin: ChallengeResult?,

    @Json(name = "inr")
    val inr: ChallengeResult?
) : Parcelable
