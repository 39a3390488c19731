/*
 * Reads the boosterCards array into BoosterCardResponse items, defaulting to an empty list when
 * the key is absent.
 */
package io.tordazo.network.model.booster.cards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class BoosterCardWrapper(
    @Json(name = "boosterCards") val cards: List<BoosterCardResponse> = emptyList(),
) : PageWrapper()
