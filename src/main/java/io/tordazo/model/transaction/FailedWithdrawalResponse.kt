package io.tordazo.model.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.utils.model.Currency

/**
 * Class containing information about the status of a failed withdrawal transaction
 *
 * @param transactionId Failed transaction ID
 * @param amount Amount requested for withdraw
 * @param netPayout Amount to be credited after deduction
 * @param currency Currency of the amount
 * @param tdsDetail TDS detail
 * @See [TDSDetail]
 *
 */
@JsonClass(generateAdapter = true)
class FailedWithdrawalResponse(
    @Json(name = "transactionId") val transactionId: Long = 0,
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "netPayout") val netPayout: Double = 0.0,
    @Json(name = "tdsDetail") val tdsDetail: TDSDetail?,
    @Json(name = "currency") val currency: Currency
)
