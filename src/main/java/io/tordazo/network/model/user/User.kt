/*
 * Holds the account profile that a Moshi-generated adapter decodes from JSON; every field has a
 * default, so missing keys still produce a User. Only the three subscription fields are mutable.
 * updateSubscriptionInfo refreshes them from a profile response, and isUserSubscribed derives the
 * subscription state from them.
 */
package io.tordazo.network.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.model.account.UserProfileResponse
import io.tordazo.utils.Dates

@JsonClass(generateAdapter = true)
class User(
    @Json(name = "id") val id: String = "",
    @Json(name = "email") val email: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "userTeam") val userTeam: UserTeam? = null,
    @Json(name = "favoriteClubs") val favoriteClubs: List<String> = listOf(),
    @Json(name = "promoCode") val promoCode: String = "",
    @Json(name = "dateOfBirth") val dateOfBirth: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "state") val state: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "street") val street: String = "",
    @Json(name = "house") val house: String = "",
    @Json(name = "subscribedProductId") var subscribedProductId: String? = null,
    @Json(name = "subscribedExpireTime") var subscribedExpireTime: Long = 0L,
    @Json(name = "lifetimeProductId") var lifetimeProductId: String? = null,
    @Json(name = "subscribe") val isSubscribed: Boolean = false,
    @Json(name = "allowedToUsePayedVersion") val allowedToUsePayedVersion: Boolean = false,
    @Json(name = "numberLogins") val numberLogins: Int = 0,
    @Json(name = "supporters") val supporters: List<Supporter> = listOf(),
    @Json(name = "countryCode") val countryCode: String = "",
    @Json(name = "mobileNumber") val mobileNumber: String = "",
) {
    /**
     * A non-empty lifetime product gives true regardless of expiry. Otherwise it needs a non-empty
     * subscribed product and an expiry time later than Dates.currentTime. Example: a
     * subscribedProductId with subscribedExpireTime 0 gives false, since 0 is not later than the
     * current time.
     */
    fun isUserSubscribed() =
        !lifetimeProductId.isNullOrEmpty() || (!subscribedProductId.isNullOrEmpty() && subscribedExpireTime > Dates.currentTime)

    /**
     * Copies all three values as they are, including null or 0, so a response without a
     * subscription clears the local subscription state.
     */
    fun updateSubscriptionInfo(userInfo: UserProfileResponse) {
        lifetimeProductId = userInfo.lifetimeProductId
        subscribedProductId = userInfo.subscribedProductId
        subscribedExpireTime = userInfo.subscribedExpireTime
    }
}
