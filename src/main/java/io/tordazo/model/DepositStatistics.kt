/*
 * Deposit totals read from JSON; both fields default to zero when absent.
 */
package io.tordazo.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DepositStatistics (
    @Json(name = "totalDepositAmount")
    val totalDepositAmount: Double = 0.0,
    @Json(name = "totalDepositCount")
    val totalDepositCount: Int = 0
)
