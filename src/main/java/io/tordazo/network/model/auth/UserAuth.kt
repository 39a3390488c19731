/*
 * Carries an email and optional password with a promo code, acceptance timestamps, a terms flag,
 * subscription fields and a platform string, each defaulted so JSON may omit it.
 */
package io.tordazo.network.model.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserAuth (
    @Suppress("UNUSED")
    @Json(name = "email")
    @field:Json(name = "email")
    val email: String = "",

    @Json(name = "password")
    @field:Json(name = "password")
    val password: String? = null,

    @Json(name = "promoCode")
    @field:Json(name = "promoCode")
    val promoCode: String? = null,

    @Json(name = "termsAcceptedDate")
    @field:Json(name = "termsAcceptedDate")
    val termsAcceptedDate: Long = 0,

    @Json(name = "privacyAcceptedDate")
    @field: Json(name = "privacyAcceptedDate")
    val privacyAcceptedDate: Long = 0,

    @Json(name = "gameRulesAcceptedDate")
    @field: Json(name = "gameRulesAcceptedDate")
    val gameRulesAcceptedDate: Long = 0,

    @Json(name = "acceptTermsAndConditions")
    @field:Json(name = "acceptTermsAndConditions")
    val terms: Boolean? = null,

    @Json(name = "subscribe")
    @field:Json(name = "subscribe")
    var subscribe: Boolean = false,

    @Json(name = "subscribeDate")
    @field:Json(name = "subscribeDate")
    val subscribeDate: Long? = null,

    @Suppress("UNUSED")
    @Json(name = "platform")
    @field:Json(name = "platform")
    val platform: String = "ANDROID-2.4.5"
) {
    /**
     * Leaves every field except email at its default, password included.
     */
    constructor(email: String): this(email, null)
    /**
     * Passes the declared defaults explicitly for the middle fields and omits platform, so
     * platform keeps its declared default. subscribe is the only var and may be changed
     * afterwards.
     */
    constructor(email: String, password: String?): this(email, password, null, 0, 0, 0, null, false, null)
}
