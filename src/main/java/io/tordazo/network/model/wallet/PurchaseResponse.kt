/*
 * Purchase totals returned as JSON; the three totals default to zero, while taskId is nullable and
 * has no default.
 */
package io.tordazo.network.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PurchaseResponse(
    @Json(name ="totalCoinsFromIAP") val totalCoinsFromIAP: Long = 0,
    @Json(name ="totalPurchasesFromIAP") val totalPurchasesFromIAP: Int = 0,
    @Json(name ="totalMoneySpentFromIAP") val totalMoneySpentFromIAP: Float = 0f,
    @Json(name ="taskId") val taskId: Long?,
)
