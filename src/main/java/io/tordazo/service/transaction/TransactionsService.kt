/*
 * Fetches transaction history, a single transaction's detail and processing deposits from remote
 * APIs, and wraps each outcome in a Result. Each method builds a TransactionsApi from one of two
 * generators and runs the call through NetworkUtils.processCall, passing an authorization value
 * that KeyStoreManager reads from localStorage. It then checks the type of the returned object. A
 * matching model becomes Result.Success; anything else is cast to NetworkError, and its errorCode
 * becomes Result.DataError.
 */
package io.tordazo.service.transaction

import io.tordazo.api.TransactionsApi
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.model.transaction.DepositInfo
import io.tordazo.model.transaction.DepositMapper
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.model.transaction.TransactionHistoryResponse
import io.tordazo.model.transaction.TransactionInfo
import io.tordazo.model.transaction.TransactionType
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.service.PaymentServiceGenerator
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

/**
 * Implements TransactionsDataSource. localStorage is internal rather than private, and all three
 * methods read the authorization from it.
 */
class TransactionsService @Inject constructor(
    internal val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val paymentServiceGenerator: PaymentServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : TransactionsDataSource {

    /**
     * Get Transaction History
     */
    override suspend fun getTransactionHistory(
        type: String?,
        page: Int,
        pageSize: Int
    ): Result<TransactionHistoryResponse> {
        val api = serviceGenerator.createService(TransactionsApi::class.java)
        val response = NetworkUtils.processCall(
            {
                api.getTransactionHistory(
                    KeyStoreManager.getAuthorization(localStorage),
                    type, page, pageSize
                )
            }, networkConnectivity
        )
        // Only a TransactionHistoryResponse counts as success; any other response is treated as a
        // NetworkError.
        return if (response is TransactionHistoryResponse) {
            Result.Success(response)
        } else Result.DataError((response as NetworkError).errorCode)
    }

    /**
     * Get Transaction Detail
     */
    override suspend fun getTransactionDetail(
        transactionId: String?,
        paymentId: String?,
        orderId: String?,
        type: TransactionType?,

    ): Result<TransactionDetail> {
        // Deposit, withdrawal and top-up details come from paymentServiceGenerator's service. A
        // null or any other type uses serviceGenerator's service.
        val api =
            if (type == TransactionType.DEPOSIT || type == TransactionType.WITHDRAWAL || type == TransactionType.TOPUP) {
                paymentServiceGenerator.createService(TransactionsApi::class.java)
            } else {
                serviceGenerator.createService(TransactionsApi::class.java)
            }
        val response = NetworkUtils.processCall(
            {
                // This repeats the check above so the endpoint matches the chosen service. Inside
                // this branch type is known to be non-null, so type.name needs no null check.
                if (type == TransactionType.DEPOSIT || type == TransactionType.WITHDRAWAL || type == TransactionType.TOPUP) {
                    api.getTransactionDetailPayment(
                        KeyStoreManager.getAuthorization(localStorage),
                        transactionId, paymentId, orderId, type.name
                    )
                } else {
                    // transactionId is preferred, with orderId as the fallback. A null type is
                    // sent as an empty string, and paymentId is not used on this path.
                    api.getTransactionDetail(
                        KeyStoreManager.getAuthorization(localStorage),
                        transactionId ?: orderId, type?.name ?: ""
                    )
                }
            }, networkConnectivity
        )
        return if (response is TransactionDetail) {
            Result.Success(response)
        } else Result.DataError((response as NetworkError).errorCode)
    }

    /**
     * Asks the payment service for deposits filtered by orderStatus and fromDate, and returns them
     * as TransactionInfo.
     */
    override suspend fun getDepositProcessing(
        orderStatus: String?,
        fromDate: Long
    ): Result<List<TransactionInfo>> {
        val api = paymentServiceGenerator.createService(TransactionsApi::class.java)
        val response = NetworkUtils.processCall(
            {
                api.getDepositProcessing(
                    KeyStoreManager.getAuthorization(localStorage),
                    orderStatus, fromDate)
            }, networkConnectivity
        )
        // Generic types are erased, so only the List shape is tested here. The elements are
        // treated as DepositInfo and converted by DepositMapper.
        return if (response is List<*>) {
            val deposit = DepositMapper.map(response as List<DepositInfo>)
            Result.Success(deposit)
        } else Result.DataError((response as NetworkError).errorCode)
    }


}
