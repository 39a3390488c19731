/*
 * Wraps a list of transaction ids in a JSON object, defaulting to an empty list when the key is
 * missing.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RetryWithdrawalRequest(
    @Json(name = "transactionIds") val transactionIds: List<Long> = emptyList()
)
