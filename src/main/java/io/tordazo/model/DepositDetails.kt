/*
 * Immutable deposit record parsed by Moshi's generated adapter; four payment strings default to
 * empty, while bank, wallet and cardType are nullable with no default.
 */
package io.tordazo.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DepositDetails (
    @Json(name = "gateway")
    val gateway: String = "",
    @Json(name = "paymentCurrency")
    val paymentCurrency: String = "",
    @Json(name = "finalCurrency")
    val finalCurrency: String = "",
    @Json(name = "method")
    val method: String = "",
    @Json(name = "bank")
    val bank: String?,
    @Json(name = "wallet")
    val wallet: String?,
    @Json(name = "cardType")
    val cardType: String?)
