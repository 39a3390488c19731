/*
 * Models a history response whose JSON "transactions" array becomes transactionInfo, extending
 * PageWrapper.
 */
package io.tordazo.model.transaction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class TransactionHistoryResponse(@Json(name = "transactions") val transactionInfo: List<TransactionInfo>) :
    PageWrapper()
