/*
 * Declares suspend queries for transaction data: paged history with an optional type filter, a
 * detail lookup by several nullable identifiers, and deposits in processing from a given date.
 */
package io.tordazo.service.transaction

import io.tordazo.data.Result
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.model.transaction.TransactionHistoryResponse
import io.tordazo.model.transaction.TransactionInfo
import io.tordazo.model.transaction.TransactionType

interface TransactionsDataSource {

    suspend fun getTransactionHistory(
        type: String?,
        page: Int,
        pageSize: Int
    ): Result<TransactionHistoryResponse>

    /**
     * All four lookup keys are nullable, so callers may pass only the identifiers they have.
     */
    suspend fun getTransactionDetail(
        transactionId: String?,
        paymentId: String?,
        orderId: String?,
        type: TransactionType?
    ): Result<TransactionDetail>

    suspend fun getDepositProcessing(
        orderStatus: String?,
        fromDate: Long
    ): Result<List<TransactionInfo>>
}
