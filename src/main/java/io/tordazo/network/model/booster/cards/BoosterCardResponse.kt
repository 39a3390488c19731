/*
 * Parcelable model of one booster card as read from JSON. Each property has a default, so an
 * absent key gives 0, an empty string, an empty list or COMMON. The JSON keys durationTime and
 * count map to duration and cardsAmount.
 */
package io.tordazo.network.model.booster.cards

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class BoosterCardResponse(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "positiveEffect") val positiveEffect: String = "",
    @Json(name = "negativeEffect") val negativeEffect: String = "",
    @Json(name = "durationTime") val duration: Int = 0,
    @Json(name = "imageUrl") val imageUrl: String = "",
    @Json(name = "count") val cardsAmount: Int = 0,
    @Json(name = "expiredTime") val expiredTime: Long = 0,
    @Json(name = "positivePositions") val positivePositions: List<String> = emptyList(),
    @Json(name = "negativePositions") val negativePositions: List<String> = emptyList(),
    @Json(name = "priceCoin") val priceCoin: Int = 0,
    @Json(name = "priceInr") val priceInr: Double = 0.0,
    @Json(name = "rarityType") val rarityType: CardRarityType = CardRarityType.COMMON,
): Parcelable
