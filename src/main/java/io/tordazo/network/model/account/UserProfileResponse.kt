/*
 * Carries one user's profile, friend state, team, currency info, rank and subscription data,
 * decoded from JSON by a generated Moshi adapter; absent keys take the defaults, so strings become
 * empty, counts zero and ids null.
 */
package io.tordazo.network.model.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.tordazo.data.dto.register.Jersey

import java.util.Date

/**
 * An absent jersey key yields a fresh Jersey, but an explicit JSON null yields null; isFriend and
 * the subscription fields are var so they can change after decoding.
 */
@JsonClass(generateAdapter = true)
class UserProfileResponse constructor(
    @Json(name = "id") val userId: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "firstName") val firstName: String = "",
    @Json(name = "lastName") val lastName: String = "",
    @Json(name = "countryCode") val countryCode: String = "",
    @Json(name = "joinDate") val joinDate: Date? = null,
    @Json(name = "friendsCount") val friendsCount: Int = 0,
    @Json(name = "totalCards") val totalCards: Int = 0,
    @Json(name = "won") val won: String = "",
    @Json(name = "friend") var isFriend: Boolean = false,
    @Json(name = "jersey") val jersey: Jersey? = Jersey(),
    @Json(name = "userTeam") val userTeam: UserTeam?,
    @Json(name = "currencyRelatedInfos") val currencyRelatedInfos: List<CurrencyInfo> = emptyList(),
    @Json(name = "rank") val rank: Int = 0,
    @Json(name = "subscribedProductId") var subscribedProductId: String? = null,
    @Json(name = "subscribedExpireTime") var subscribedExpireTime: Long = 0,
    @Json(name = "lifetimeProductId") var lifetimeProductId: String? = null
)
