/*
 * Declares Retrofit suspend calls for the transactions backend. Each call passes the caller's
 * Authorization value through and returns the raw Response, so callers must check the status and
 * body themselves.
 */
package io.tordazo.api

import io.tordazo.model.transaction.DepositInfo
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.model.transaction.TransactionHistoryResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TransactionsApi {
    @GET("transactions")
    suspend fun getTransactionHistory(
        @Header("Authorization") basicAuth: String?,
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("pageSize") size: Int
    ): Response<TransactionHistoryResponse>

    /**
     * This hits the same path as the history call but filters by order status and fromDate instead
     * of paging, and it decodes a plain list.
     */
    @GET("transactions")
    suspend fun getDepositProcessing(
        @Header("Authorization") basicAuth: String?,
        @Query("orderStatus") orderStatus: String?,
        @Query("fromDate") fromDate: Long
    ): Response<List<DepositInfo>>

    @GET("transactions/detail")
    suspend fun getTransactionDetail(
        @Header("Authorization") basicAuth: String?,
        @Query("id") id: String?,
        @Query("type") type: String?
    ): Response<TransactionDetail>

    @GET("transactions/detail")
    suspend fun getTransactionDetailPayment(
        @Header("Authorization") basicAuth: String?,
        @Query("transactionId") transactionId: String?,
        @Query("paymentId") paymentId: String?,
        @Query("orderId") orderId: String?,
        @Query("type") type: String?
    ): Response<TransactionDetail>
}
