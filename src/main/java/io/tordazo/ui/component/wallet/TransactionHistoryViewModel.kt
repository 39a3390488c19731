/*
 * Loads one page of transaction history of a chosen type, and the deposits still in "PROCESSING"
 * status since three days ago, publishing each list through its own LiveData. The caller sets
 * currentPage before calling getTransactionHistory, checks needGetData to skip a reload, and reads
 * the two loaded flags to know when each request has finished.
 */
package io.tordazo.ui.component.wallet

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.skydoves.bindables.BindingViewModel

import io.tordazo.data.Result
import io.tordazo.data.enums.TransactionHistoryType
import io.tordazo.model.transaction.TransactionInfo
import io.tordazo.network.NetworkUtils
import io.tordazo.network.RestApi
import io.tordazo.service.transaction.TransactionsService
import io.tordazo.utils.Dates

import javax.inject.Inject

import kotlinx.coroutines.launch

class TransactionHistoryViewModel @Inject constructor(
    private val transactionsService: TransactionsService
) : BindingViewModel() {

    private val transactionList = MutableLiveData<List<TransactionInfo>?>()
    val transactionListLiveData: LiveData<List<TransactionInfo>?> get() = transactionList

    private val depositProcessingStatus = MutableLiveData<List<TransactionInfo>?>()
    val depositProcessingListLiveData: LiveData<List<TransactionInfo>?> get() = depositProcessingStatus

    var isHistoryLoaded = false
    var isDepositProcessingLoaded = false

    /**
     * Read on each history request as the page to fetch; nothing in this class changes it, so
     * paging is driven by the caller.
     */
    var currentPage = 1

    fun needGetData(): Boolean {
        // True only before any page has been shown: on page 1 with no list published. A success
        // with null data leaves the value null, so this stays true.
        return currentPage == 1 && transactionListLiveData.value == null
    }

    fun getTransactionHistory(context: Context, type: TransactionHistoryType, onError: () -> Unit = {}) {
        viewModelScope.launch {
            val response = transactionsService.getTransactionHistory(
                type = type.name,
                page = currentPage,
                pageSize = RestApi.DEFAULT_PAGE_SIZE
            )
            // Result variants other than Success and DataError are ignored, leaving the flags and
            // the list unchanged and onError uncalled.
            when (response) {
                is Result.Success -> {
                    isHistoryLoaded = true
                    // Each page replaces the published list rather than adding to it; with null
                    // data the old value stays even though the loaded flag is already set.
                    response.data?.let { transactionList.value = it.transactionInfo }
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context = context, error = response)
                    // No list is published on a failure, so the caller ends its loading state here.
                    onError()
                }
                else -> {}
            }

        }
    }

    fun getDepositProcessing(context: Context) {
        viewModelScope.launch {
            val response = transactionsService.getDepositProcessing(
                orderStatus = "PROCESSING",
                fromDate = Dates.threeDaysAgo().time
            )
            when (response) {
                is Result.Success -> {
                    isDepositProcessingLoaded = true
                    response.data?.let { depositProcessingStatus.value = it }
                }
                is Result.DataError -> {
                    NetworkUtils.handleError(context = context, error = response)
                    // The history is still shown, with no pending deposits, when this list fails.
                    isDepositProcessingLoaded = true
                    depositProcessingStatus.value = arrayListOf()
                }
                else -> {}
            }

        }
    }
}
