/*
 * Holds a withdrawal's transaction id, which is 0 when the JSON omits it.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WithdrawResponse(@Json(name = "transactionId")
                       val transactionId: Long = 0)
