/*
 * Turns one wallet transaction into an ordered list of display rows for a detail screen.
 * getTransactionDetail loads a TransactionDetail through TransactionsService and publishes only
 * successful results on transactionDetailLiveData. The caller passes that detail to
 * prepareUIResource, or passes a WithdrawConfirmationResponse to prepareUIForWithdrawConfirmation,
 * and gets back a fresh ArrayList of TransactionItem rows. Both builders add one RESULT headline
 * row first, then hand the same mutable list to private init helpers that append rows in a fixed
 * order, grouped as TOP, MID and BOT rows with HEADER or HEADER_TITLE separators. The withdrawal
 * paths also read DataManager.withdrawalFails, which lives outside this class, and some of them
 * clear it after reading, so the order of those steps matters.
 */
package io.tordazo.ui.component.wallet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.model.transaction.PaymentMethod
import io.tordazo.model.transaction.TDSDetail
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.model.transaction.TransactionItem
import io.tordazo.model.transaction.TransactionItemType
import io.tordazo.model.transaction.TransactionStatus
import io.tordazo.model.transaction.TransactionType
import io.tordazo.model.transaction.WithdrawConfirmationResponse
import io.tordazo.network.NetworkUtils
import io.tordazo.service.transaction.TransactionsService
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Injected view model whose only own state is the LiveData below. Both public list builders create
 * a new list on each call, so building rows changes nothing here; the only shared state they touch
 * is DataManager.withdrawalFails.
 */
class TransactionDetailViewModel @Inject constructor(
    private val transactionsService: TransactionsService
) : BindingViewModel() {

    /**
     * Backing holder, written only from getTransactionDetail on success. It stays empty until the
     * first successful load and keeps the last success when later requests fail.
     */
    private val _transactionDetail: MutableLiveData<Result<TransactionDetail>> =
        MutableLiveData()

    /**
     * Observers get the same MutableLiveData instance typed as read-only LiveData, so only this
     * class can set values.
     */
    val transactionDetailLiveData: LiveData<Result<TransactionDetail>>
        get() = _transactionDetail

    /**
     * Launches the request in viewModelScope and returns at once; the coroutine is cancelled if
     * the view model is cleared first. All three identifiers and the type may be null and are
     * passed to TransactionsService unchanged, which decides how they are used.
     */
    fun getTransactionDetail(
        context: Context,
        transactionId: String?,
        paymentId: String?,
        orderId: String?,
        type: TransactionType?
    ) {
        viewModelScope.launch {
            // The service call suspends inside the launched coroutine, so the result arrives after
            // getTransactionDetail has already returned to its caller.
            val response = transactionsService.getTransactionDetail(
                transactionId,
                paymentId,
                orderId,
                type
            )

            // Only Result.Success reaches observers. A DataError is handed to
            // NetworkUtils.handleError together with the caller's context, and any other Result
            // leaves the LiveData untouched, so observers see nothing on failure.
            if (response is Result.Success) {
                // Setting value directly works because viewModelScope runs on the main dispatcher,
                // and LiveData.setValue must be called on the main thread.
                _transactionDetail.value = response
            } else if (response is Result.DataError) {
                NetworkUtils.handleError(context, response)
            }
        }
    }

    /**
     * Builds rows for a withdrawal that is only being confirmed, not loaded. The order is a RESULT
     * row with the requested amount, then the new-withdrawal breakdown, then any pending retry
     * group. Unlike the WITHDRAWAL path, this path reads DataManager.withdrawalFails without
     * clearing it.
     */
    fun prepareUIForWithdrawConfirmation(
        context: Context,
        withdrawConfirmationResponse: WithdrawConfirmationResponse
    ): ArrayList<TransactionItem> {
        var itemList = ArrayList<TransactionItem>()

        // A TransactionDetail with type WITHDRAWAL_CONFIRMATION and fixed literal values for its
        // other arguments is built here. It gives the headline a detail object, as the RESULT rows
        // of prepareUIResource have.
        val transactionDetail = TransactionDetail(
            0L,
            TransactionType.WITHDRAWAL_CONFIRMATION,
            null,
            -1L,
            null,
            null
        )

        // The headline always carries a minus sign. Its value is getWithdrawAmount, formatted as
        // INR by Utils.displayStringWithCurrency.
        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_withdrawal_title),
                bottomText = "",
                resultSign = "-",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    withdrawConfirmationResponse.getWithdrawAmount()
                ),
                viewType = TransactionItemType.RESULT,
                transactionDetail = transactionDetail
            )
        )

        // The breakdown is appended after the headline, so the RESULT row always stays at index 0
        // of the returned list.
        initWithdrawConfirmationData(context, itemList, withdrawConfirmationResponse)

        return itemList
    }

    /**
     * Works in two phases. First it adds exactly one RESULT row, chosen from the detail's category
     * flags. Then the when on transactionDetail.type appends the rows for that type. Types not
     * named in that when, such as WITHDRAWAL_CONFIRMATION, get only the RESULT row.
     */
    fun prepareUIResource(
        context: Context,
        transactionDetail: TransactionDetail
    ): ArrayList<TransactionItem> {
        val itemList = ArrayList<TransactionItem>()

        // The challenge check runs before the other flags. A detail flagged as a challenge always
        // gets the challenge headline, with its own sign, currency and balanceCharged, even if
        // another category flag is also true.
        if (transactionDetail.isChallengeType) {
            itemList.add(
                TransactionItem(
                    topTitleText = transactionDetail.getTypeDisplay(context),
                    bottomText = transactionDetail.getChallengeBottomText(context),
                    resultSign = transactionDetail.challengeResultSign,
                    currency = transactionDetail.challengeCurrency,
                    resultTitle = transactionDetail.balanceCharged,
                    viewType = TransactionItemType.RESULT,
                    transactionDetail = transactionDetail
                )
            )
        } else {
            // The deposit, withdrawal and retry headlines show absolute INR amounts, so only
            // resultSign shows direction. For example, a payment amount of -250.0 is displayed as
            // 250, and resultSign supplies the sign. A missing payment shows zero.
            if (transactionDetail.isDepositType) {
                var topTitle: String = transactionDetail.getTypeDisplay(context)
                // Kotlin's infix or on Booleans evaluates both calls. If either bonus exists, the
                // headline uses the combined deposit-and-bonus title instead of the type name;
                // with neither, getTypeDisplay's text stays.
                if (transactionDetail.hasGSTBonus() or transactionDetail.hasDepositBonus()) {
                    topTitle = context.resources.getString(R.string.app_deposit_and_bonus_title)
                }

                // For deposits the sign comes from the detail's resultSign, while the figure is
                // the absolute payment amount in INR.
                itemList.add(
                    TransactionItem(
                        topTitleText = topTitle,
                        bottomText = "",
                        resultSign = transactionDetail.resultSign,
                        currency = Currency.INR,
                        resultTitle = Utils.displayStringWithCurrency(
                            Currency.INR,
                            abs(transactionDetail.payment?.amount ?: 0.0)
                        ),
                        viewType = TransactionItemType.RESULT,
                        transactionDetail = transactionDetail
                    )
                )
            } else if (transactionDetail.isWithdrawalType) {
                // The withdrawal headline is built the same way as the deposit one, except that
                // the title is always the type name.
                itemList.add(
                    TransactionItem(
                        topTitleText = transactionDetail.getTypeDisplay(context),
                        bottomText = "",
                        resultSign = transactionDetail.resultSign,
                        currency = Currency.INR,
                        resultTitle = Utils.displayStringWithCurrency(
                            Currency.INR,
                            abs(transactionDetail.payment?.amount ?: 0.0)
                        ),
                        viewType = TransactionItemType.RESULT,
                        transactionDetail = transactionDetail
                    )
                )
            } else if (transactionDetail.isWithdrawalRetryType) {
                // The retry headline is not read from the detail. It is summed over every stored
                // failed withdrawal, using absolute values: amounts 500 and -300 give 800, which
                // is formatted as 800.0 INR. This runs before the when below, whose
                // WITHDRAWAL_RETRY branch clears the map, so these two steps must stay in this
                // order.
                var totalAmount = 0
                DataManager.withdrawalFails.values.forEach { response ->
                    totalAmount += abs(response.amount)
                }
                itemList.add(
                    TransactionItem(
                        topTitleText = transactionDetail.getTypeDisplay(context),
                        bottomText = "",
                        resultSign = transactionDetail.resultSign,
                        currency = Currency.INR,
                        resultTitle = Utils.displayStringWithCurrency(
                            Currency.INR,
                            totalAmount.toDouble()
                        ),
                        viewType = TransactionItemType.RESULT,
                        transactionDetail = transactionDetail
                    )
                )
            } else if (transactionDetail.isTopUpType) {
                // Top-ups are the only headline here shown in COINS. They use the detail's
                // preformatted amount, not the payment amount.
                itemList.add(
                    TransactionItem(
                        topTitleText = transactionDetail.getTypeDisplay(context),
                        bottomText = "",
                        resultSign = transactionDetail.resultSign,
                        currency = Currency.COINS,
                        resultTitle = transactionDetail.amount,
                        viewType = TransactionItemType.RESULT,
                        transactionDetail = transactionDetail
                    )
                )
            } else {
                // Every other non-challenge type uses the detail's own currency and its
                // preformatted totalCharged string.
                itemList.add(
                    TransactionItem(
                        topTitleText = transactionDetail.getTypeDisplay(context),
                        bottomText = "",
                        resultSign = transactionDetail.resultSign,
                        currency = transactionDetail.currency,
                        resultTitle = transactionDetail.totalCharged,
                        viewType = TransactionItemType.RESULT,
                        transactionDetail = transactionDetail
                    )
                )
            }
        }

        // Second phase: appends the breakdown for the type. Some builders serve two types and
        // branch on the type inside: WON and TIED challenges, RAISE and CANCELLED_RAISE, and
        // JOINED and CANCELLED challenges.
        when (transactionDetail.type) {
            TransactionType.DEPOSIT -> {
                initDepositData(context, itemList, transactionDetail)
            }
            TransactionType.WITHDRAWAL -> {
                initWithdrawalData(context, itemList, transactionDetail)
            }
            // Builds the retry group from DataManager.withdrawalFails and then empties that map.
            // Calling again for the same retry, before the map is refilled, gives a zero headline
            // and no retry group.
            TransactionType.WITHDRAWAL_RETRY -> {
                initWithdrawalRetryData(context, itemList)
            }
            TransactionType.WITHDRAWAL_REFUND -> {
                initWithdrawalRefundData(context, itemList, transactionDetail)
            }
            TransactionType.FY_TAX_DEDUCTED -> {
                initTDSPaymentData(context, itemList, transactionDetail)
            }
            TransactionType.TOPUP -> {
                initCoinTopupData(context, itemList, transactionDetail)
            }
            TransactionType.PURCHASED_CARD -> {
                initCardPurchaseData(context, itemList, transactionDetail)
            }
            TransactionType.JOINED_CHALLENGE,
            TransactionType.CANCELLED_CHALLENGE -> {
                initJoinChallengeData(context, itemList, transactionDetail)
            }
            TransactionType.WON_CHALLENGE -> {
                initResultChallengeData(context, itemList, transactionDetail)
            }
            TransactionType.TIED_CHALLENGE -> {
                initResultChallengeData(context, itemList, transactionDetail)
            }
            TransactionType.RAISE -> {
                initRaiseData(context, itemList, transactionDetail)
            }
            TransactionType.CANCELLED_RAISE -> {
                initRaiseData(context, itemList, transactionDetail)
            }
            else -> {}
        }

        return itemList
    }

    /**
     * Appends the deposit group in this order: deposit amount (TOP), optional deposit bonus and
     * GST bonus (MID), GST (MID), total (BOT). After that comes the shared detail section. The
     * bonus rows follow the same hasDepositBonus and hasGSTBonus checks that picked the headline
     * title.
     */
    private fun initDepositData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        // The deposit amount has a plus sign and uses the detail's currency, like the bonus rows
        // after it.
        itemList.add(
            TransactionItem(
                topTitleText = depositString(context),
                bottomText = "",
                resultSign = "+",
                currency = transactionDetail.currency,
                resultTitle = transactionDetail.depositAmount,
                viewType = TransactionItemType.TOP
            )
        )
        // Each bonus row is added on its own check, so a deposit may show neither bonus, one of
        // them, or both.
        if (transactionDetail.hasDepositBonus()) {
            itemList.add(
                TransactionItem(
                    topTitleText = depositBonusString(context),
                    bottomText = "",
                    resultSign = "+",
                    currency = transactionDetail.currency,
                    resultTitle = transactionDetail.cashBonus,
                    viewType = TransactionItemType.MID
                )
            )
        }
        if (transactionDetail.hasGSTBonus()) {
            itemList.add(
                TransactionItem(
                    topTitleText = gstBonusString(context),
                    bottomText = "",
                    resultSign = "+",
                    currency = transactionDetail.currency,
                    resultTitle = transactionDetail.GSTBonus,
                    viewType = TransactionItemType.MID
                )
            )
        }
        // The GST row is always present and has an empty sign. The amount and bonuses above it are
        // plus-signed and the total below is minus-signed.
        itemList.add(
            TransactionItem(
                topTitleText = gstString(context),
                bottomText = "",
                resultSign = "",
                currency = transactionDetail.currency,
                resultTitle = transactionDetail.paymentGST,
                viewType = TransactionItemType.MID
            )
        )

        // For DEPOSIT, the total label is formatted with the payment method name from
        // getPaymentMethod; any other type gets the plain total-returned label.
        val botTitle: String = if (transactionDetail.type == TransactionType.DEPOSIT) {
            totalChargedString(context, transactionDetail.getPaymentMethod(context))
        } else
            totalReturnedString(context)

        // The total row closes the group with a minus sign and the detail's preformatted
        // totalCharged.
        itemList.add(
            TransactionItem(
                topTitleText = botTitle,
                bottomText = "",
                resultSign = "-",
                currency = transactionDetail.currency,
                resultTitle = transactionDetail.totalCharged,
                viewType = TransactionItemType.BOT
            )
        )

        // The shared section comes last. It adds its own HEADER separator first unless the detail
        // reports isWithdrawalType.
        addTransactionDetailSection(context, itemList, transactionDetail)
    }

    /**
     * Appends the breakdown for a withdrawal being confirmed. When netPayout equals -1.0, the
     * whole new-withdrawal block and its TDS details are skipped, and only the retry group can
     * appear. Otherwise the block is amount, TDS, remaining winnings and net payout, followed by
     * the TDS details when tdsDetail is present.
     */
    private fun initWithdrawConfirmationData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        response: WithdrawConfirmationResponse
    ) {
        if (response.netPayout != -1.0) {
            // A non-empty retryInfo adds a HEADER_TITLE above the new withdrawal. The same check
            // later picks the new-withdrawal variant of the TDS details title.
            if (response.retryInfo.isNotEmpty()) {
                itemList.add(
                    TransactionItem(
                        topTitleText = context.resources.getString(R.string.app_transaction_new_withdrawal_title),
                        bottomText = "",
                        resultSign = "",
                        currency = Currency.INR,
                        resultTitle = "",
                        viewType = TransactionItemType.HEADER_TITLE
                    )
                )
            }

            // The integer amount is converted to Double only so that it can be formatted as INR.
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_withdrawal_amount_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        response.amount.toDouble()
                    ),
                    viewType = TransactionItemType.TOP
                )
            )

            // When tdsDetail is null, the TDS and remaining-winnings rows still appear and show
            // 0.0 rather than being skipped.
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_tds_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        response.tdsDetail?.tds ?: 0.0
                    ),
                    viewType = TransactionItemType.MID
                )
            )

            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_remaining_winnings_balance_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        response.tdsDetail?.remainingWinningBalance ?: 0.0
                    ),
                    viewType = TransactionItemType.MID
                )
            )

            // Net payout closes the group as the BOT row, with a minus sign and the response's
            // netPayout value.
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_net_payout_title),
                    bottomText = "",
                    resultSign = "-",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        response.netPayout
                    ),
                    viewType = TransactionItemType.BOT
                )
            )

            // The current time is passed as dateTime because this path has no stored transaction
            // date. It fills the since-financial-year descriptions in the TDS details.
            response.tdsDetail?.let { tdsDetail ->
                initWithdrawTDSDetailsData(
                    context,
                    itemList,
                    tdsDetail,
                    false,
                    response.retryInfo.isNotEmpty(),
                    Dates.currentTime
                )
            }
        }

        // Runs whether or not the netPayout block was shown. DataManager.withdrawalFails is left
        // as it is.
        initWithdrawalRetry(context, itemList)
    }

    /**
     * Appends a summary of all stored failed withdrawals, or nothing when
     * DataManager.withdrawalFails is empty. It only reads the map; each caller decides whether to
     * clear it afterwards.
     */
    private fun initWithdrawalRetry(
        context: Context,
        itemList: ArrayList<TransactionItem>
    ) {
        if (DataManager.withdrawalFails.isNotEmpty()) {
            // The HEADER_TITLE and the TOP row below both use the retry-failed-withdrawals string.
            // The text appears once as a section title and once beside the gross amount.
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_retry_failed_withdrawals_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = "",
                    viewType = TransactionItemType.HEADER_TITLE
                )
            )

            // Three separate passes over the same values add up the gross amount (as an Int), the
            // TDS and the net payout, each using absolute values. A failure with no tdsDetail
            // counts as 0.0 TDS. For example, failures with tds 10.0 and null give tdsPaid 10.0.
            var grossWithdraw = 0
            DataManager.withdrawalFails.values.forEach { response ->
                grossWithdraw += abs(response.amount)
            }

            var tdsPaid = 0.0
            DataManager.withdrawalFails.values.forEach { response ->
                tdsPaid += abs(response.tdsDetail?.tds ?: 0.0)
            }

            var netPayout = 0.0
            DataManager.withdrawalFails.values.forEach { response ->
                netPayout += abs(response.netPayout)
            }

            // The Int gross total is converted to Double only for formatting, so 800 is passed on
            // as 800.0.
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_retry_failed_withdrawals_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        grossWithdraw.toDouble()
                    ),
                    viewType = TransactionItemType.TOP
                )
            )

            itemList.add(
                TransactionItem(
                    topTitleText = "TDS",
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        tdsPaid
                    ),
                    viewType = TransactionItemType.MID
                )
            )

            // Only the net payout row carries a minus sign, matching the net payout row of the
            // new-withdrawal block.
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_net_payout_title),
                    bottomText = "",
                    resultSign = "-",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        netPayout
                    ),
                    viewType = TransactionItemType.BOT
                )
            )
        }
    }

    /**
     * Appends the TDS details group in this order: opening balance (TOP); withdrawals, deposits,
     * taxable winnings and TDS paid (MID); TDS on this withdrawal (BOT). When isTDSPayment is
     * true, as initTDSPaymentData passes, there is no title and hasRetry has no effect. Otherwise
     * hasRetry picks the new-withdrawal title or the plain one.
     */
    private fun initWithdrawTDSDetailsData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        tdsDetail: TDSDetail,
        isTDSPayment: Boolean,
        hasRetry: Boolean,
        dateTime: Long
    ) {
        if (!isTDSPayment) {
            if (hasRetry) {
                itemList.add(
                    TransactionItem(
                        topTitleText = context.resources.getString(R.string.app_transaction_tds_details_new_withdrawal_title),
                        bottomText = "",
                        resultSign = "",
                        currency = Currency.INR,
                        resultTitle = "",
                        viewType = TransactionItemType.HEADER_TITLE
                    )
                )
            } else {
                itemList.add(
                    TransactionItem(
                        topTitleText = context.resources.getString(R.string.app_transaction_tds_details_title),
                        bottomText = "",
                        resultSign = "",
                        currency = Currency.INR,
                        resultTitle = "",
                        viewType = TransactionItemType.HEADER_TITLE
                    )
                )
            }
        }

        // Opening balance opens the group. Its bottom text is a fixed description, unlike the
        // date-based descriptions below.
        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_transaction_opening_balance_title),
                bottomText = context.resources.getString(R.string.app_transaction_opening_balance_description),
                resultSign = "",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    tdsDetail.openingBalance
                ),
                viewType = TransactionItemType.TOP
            )
        )

        // Withdrawals is the only figure in this group shown through abs; the other amounts are
        // shown with whatever sign they carry. Its description uses the withdrawals-specific
        // pattern filled with Dates.getWithdrawalsSinceTime(dateTime).
        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_withdrawals_title),
                bottomText = String.format(
                    context.resources.getString(R.string.app_transaction_withdrawals_since_financial_year_description),
                    Dates.getWithdrawalsSinceTime(context, dateTime)
                ),
                resultSign = "",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    abs(tdsDetail.totalWithdrawal)
                ),
                viewType = TransactionItemType.MID
            )
        )

        // Deposits and TDS paid share a generic since-financial-year pattern, filled with the same
        // date text as the withdrawals row.
        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_deposits_title),
                bottomText = String.format(
                    context.resources.getString(R.string.app_transaction_since_financial_year_description),
                    Dates.getWithdrawalsSinceTime(context, dateTime)
                ),
                resultSign = "",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    tdsDetail.totalDeposit
                ),
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_transaction_taxable_winnings_title),
                bottomText = "",
                resultSign = "",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    tdsDetail.taxableWinning
                ),
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_transaction_tds_paid_title),
                bottomText = String.format(
                    context.resources.getString(R.string.app_transaction_since_financial_year_description),
                    Dates.getWithdrawalsSinceTime(context, dateTime)
                ),
                resultSign = "",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    tdsDetail.tdsPaid
                ),
                viewType = TransactionItemType.MID
            )
        )

        // TDS on this withdrawal closes the group as the BOT row.
        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_transaction_tds_this_withdrawal_title),
                bottomText = "",
                resultSign = "",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    tdsDetail.tds
                ),
                viewType = TransactionItemType.BOT
            )
        )
    }

    /**
     * Appends the withdrawal breakdown. A FAILED status shows only the amount row followed by a
     * plain HEADER. Any other status adds TDS, remaining winnings and net payout, then the TDS
     * details, the retry group and a details title. In both cases the shared section follows, and
     * it skips its own HEADER for withdrawal types.
     */
    private fun initWithdrawalData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        // The amount is the detail's preformatted string, shown without a sign; only the net
        // payout row below carries the minus.
        itemList.add(
            TransactionItem(
                topTitleText = context.resources.getString(R.string.app_withdrawal_amount_title),
                bottomText = "",
                resultSign = "",
                currency = Currency.INR,
                resultTitle = transactionDetail.amount,
                viewType = TransactionItemType.TOP
            )
        )

        // Besides initWithdrawalRetryData, this non-failed branch is the only code here that
        // clears DataManager.withdrawalFails. A FAILED withdrawal leaves the map untouched.
        if (transactionDetail.status != TransactionStatus.FAILED) {
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_tds_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        transactionDetail.payment?.tdsDetail?.tds ?: 0.0
                    ),
                    viewType = TransactionItemType.MID
                )
            )

            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_remaining_winnings_balance_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = Utils.displayStringWithCurrency(
                        Currency.INR,
                        transactionDetail.payment?.tdsDetail?.remainingWinningBalance
                            ?: 0.0
                    ),
                    viewType = TransactionItemType.MID
                )
            )

            // Net payout comes from the detail as a preformatted string. TDS and remaining
            // winnings above it are formatted here from tdsDetail and fall back to 0.0 when
            // payment or tdsDetail is null.
            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_net_payout_title),
                    bottomText = "",
                    resultSign = "-",
                    currency = Currency.INR,
                    resultTitle = transactionDetail.netPayout,
                    viewType = TransactionItemType.BOT
                )
            )

            // The detail's stored date is used for the since-financial-year text, or the current
            // time when date is null. The title is always the plain one, because hasRetry is
            // false.
            transactionDetail.payment?.tdsDetail?.let { tdsDetail ->
                initWithdrawTDSDetailsData(
                    context,
                    itemList,
                    tdsDetail,
                    false,
                    false,
                    transactionDetail.date ?: Dates.currentTime
                )
            }

            // The retry group is built before the clear on the next line. In the reverse order the
            // group would never appear.
            initWithdrawalRetry(context, itemList)
            DataManager.withdrawalFails.clear()

            itemList.add(
                TransactionItem(
                    topTitleText = context.resources.getString(R.string.app_transaction_details_screen_title),
                    bottomText = "",
                    resultSign = "",
                    currency = Currency.INR,
                    resultTitle = "",
                    viewType = TransactionItemType.HEADER_TITLE
                )
            )
        } else {
            // A failed withdrawal gets a plain HEADER with null currency in place of the TDS and
            // retry rows. The amount row then stands alone before the shared section.
            itemList.add(
                TransactionItem(
                    topTitleText = "",
                    bottomText = "",
                    resultSign = "",
                    currency = null,
                    resultTitle = "",
                    viewType = TransactionItemType.HEADER
                )
            )
        }

        addTransactionDetailSection(context, itemList, transactionDetail)
    }

    private fun initWithdrawalRetryData(
        context: Context,
        itemList: ArrayList<TransactionItem>
    ) {
        initWithdrawalRetry(context, itemList)
        DataManager.withdrawalFails.clear()
    }

    /**
     * Appends a refund breakdown: amount, fee and total credited, then a separate identifier
     * group. It does not call addTransactionDetailSection. It writes its own type, transaction ID,
     * original transaction ID and date rows, and has no payment method row.
     */
    private fun initWithdrawalRefundData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        itemList.add(
            TransactionItem(
                topTitleText = amountString(context),
                bottomText = "",
                resultSign = "",
                currency = Currency.INR,
                resultTitle = transactionDetail.amount,
                viewType = TransactionItemType.TOP
            )
        )

        // The fee is always shown as zero INR and is never read from the detail.
        itemList.add(
            TransactionItem(
                topTitleText = feeString(context),
                bottomText = "",
                resultSign = "",
                currency = Currency.INR,
                resultTitle = Utils.displayStringWithCurrency(
                    Currency.INR,
                    0.0
                ),
                viewType = TransactionItemType.MID
            )
        )

        // The credited total shows the detail's totalCharged string with no sign.
        itemList.add(
            TransactionItem(
                topTitleText = totalCreditedString(context),
                bottomText = "",
                resultSign = "",
                currency = Currency.INR,
                resultTitle = transactionDetail.totalCharged,
                viewType = TransactionItemType.BOT
            )
        )

        // This HEADER separates the amount group from the identifier group that follows.
        itemList.add(
            TransactionItem(
                topTitleText = "",
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = "",
                viewType = TransactionItemType.HEADER
            )
        )

        // The type row shows the fixed refund title rather than getTypeDisplay.
        itemList.add(
            TransactionItem(
                topTitleText = transactionTypeString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = context.resources.getString(R.string.app_withdrawal_refund_title),
                viewType = TransactionItemType.TOP
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = transactionIdString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.transactionId,
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = originalTransactionIDString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.originalTransactionId,
                viewType = TransactionItemType.MID
            )
        )

        // The date row closes the identifier group as BOT, using getDisplayDate.
        itemList.add(
            TransactionItem(
                topTitleText = dateString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getDisplayDate(context),
                viewType = TransactionItemType.BOT
            )
        )
    }

    /**
     * Appends the TDS payment view: the TDS details group without a title, then a HEADER, then a
     * group with the type, the wallet as payment method, the transaction ID and the date. If
     * payment or its tdsDetail is null, only the second group appears.
     */
    private fun initTDSPaymentData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        // isTDSPayment is true, so the details start directly with opening balance. The stored
        // date, or the current time when it is null, fills the since descriptions.
        transactionDetail.payment?.tdsDetail?.let { tdsDetail ->
            initWithdrawTDSDetailsData(
                context,
                itemList,
                tdsDetail,
                true,
                false,
                transactionDetail.date ?: Dates.currentTime
            )
        }

        // The HEADER is added whether or not the TDS group above was built.
        itemList.add(
            TransactionItem(
                topTitleText = "",
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = "",
                viewType = TransactionItemType.HEADER
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = transactionTypeString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = context.resources.getString(R.string.app_transaction_tds_payment_title),
                viewType = TransactionItemType.TOP
            )
        )

        // The payment method shows the fixed wallet title string, not getPaymentMethod.
        itemList.add(
            TransactionItem(
                topTitleText = paymentMethodString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = context.resources.getString(R.string.app_tordazo_wallet_title),
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = transactionIdString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.transactionId,
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = dateString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getDisplayDate(context),
                viewType = TransactionItemType.BOT
            )
        )
    }

    /**
     * Appends the coin top-up breakdown: coins purchased, GST included and total charged, followed
     * by the shared detail section.
     */
    private fun initCoinTopupData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        // The coins row is the only one here in COINS; the GST and total rows use the detail's own
        // currency.
        itemList.add(
            TransactionItem(
                topTitleText = coinsPurchasedString(context),
                bottomText = "",
                resultSign = "",
                currency = Currency.COINS,
                resultTitle = transactionDetail.amount,
                viewType = TransactionItemType.TOP
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = gstIncludedString(context),
                bottomText = "",
                resultSign = "",
                currency = transactionDetail.currency,
                resultTitle = transactionDetail.paymentGST,
                viewType = TransactionItemType.MID
            )
        )

        // The total label is formatted with the payment method name, as for deposits, and carries
        // a minus sign.
        itemList.add(
            TransactionItem(
                topTitleText = totalChargedString(context, transactionDetail.getPaymentMethod(context)),
                bottomText = "",
                resultSign = "-",
                currency = transactionDetail.currency,
                resultTitle = transactionDetail.totalCharged,
                viewType = TransactionItemType.BOT
            )
        )

        addTransactionDetailSection(context, itemList, transactionDetail)
    }

    /**
     * Appends the card purchase breakdown: card name, number of cards and total charged, followed
     * by the shared detail section.
     */
    private fun initCardPurchaseData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        // The card name and count rows have a null currency and no sign; only the total row has a
        // currency and a minus sign.
        itemList.add(
            TransactionItem(
                topTitleText = cardPurchasedString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.staticsCardName,
                viewType = TransactionItemType.TOP
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = numberOfCardsString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.staticsCardNumber,
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = totalChargeString(context),
                bottomText = "",
                resultSign = "-",
                currency = transactionDetail.currency,
                resultTitle = transactionDetail.totalCharged,
                viewType = TransactionItemType.BOT
            )
        )

        addTransactionDetailSection(context, itemList, transactionDetail)
    }

    /**
     * Appends the shared identifier group used by the deposit, withdrawal, top-up and card
     * purchase builders. The order is: optional HEADER; type (TOP); payment method unless the type
     * is WITHDRAWAL_REFUND; at most one method-specific row; account number for WITHDRAWAL;
     * transaction ID; UTR for WITHDRAWAL or original ID for WITHDRAWAL_REFUND; date (BOT).
     */
    private fun addTransactionDetailSection(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        // When isWithdrawalType is true, this separator is skipped. initWithdrawalData has already
        // appended a HEADER or HEADER_TITLE just before calling, so two separators would otherwise
        // sit in a row.
        if (!transactionDetail.isWithdrawalType) {
            itemList.add(
                TransactionItem(
                    topTitleText = "",
                    bottomText = "",
                    resultSign = "",
                    currency = transactionDetail.currency,
                    resultTitle = "",
                    viewType = TransactionItemType.HEADER
                )
            )
        }

        // The type row opens the group, with getTypeDisplay as its value and no currency.
        itemList.add(
            TransactionItem(
                topTitleText = transactionTypeString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getTypeDisplay(context),
                viewType = TransactionItemType.TOP
            )
        )

        // WITHDRAWAL_REFUND skips the payment method row; every other type shows
        // getPaymentMethod's text.
        if (transactionDetail.type != TransactionType.WITHDRAWAL_REFUND) {
            itemList.add(
                TransactionItem(
                    topTitleText = paymentMethodString(context),
                    bottomText = "",
                    resultSign = "",
                    currency = null,
                    resultTitle = transactionDetail.getPaymentMethod(context),
                    viewType = TransactionItemType.MID
                )
            )
        }

        // Adds at most one row, chosen by payment method: bank name for NETBANKING, card number
        // for CARD, wallet name for WALLET. A null payment, paymentInfo or method adds nothing,
        // and so does any other method.
        when (transactionDetail.payment?.paymentInfo?.method) {
            PaymentMethod.NETBANKING -> {
                itemList.add(
                    TransactionItem(
                        topTitleText = bankNameString(context),
                        bottomText = "",
                        resultSign = "",
                        currency = null,
                        resultTitle = transactionDetail.bankName,
                        viewType = TransactionItemType.MID
                    )
                )
            }
            PaymentMethod.CARD -> {
                itemList.add(
                    TransactionItem(
                        topTitleText = cardNumberString(context),
                        bottomText = "",
                        resultSign = "",
                        currency = null,
                        resultTitle = transactionDetail.cardNumber,
                        viewType = TransactionItemType.MID
                    )
                )
            }
            PaymentMethod.WALLET -> {
                itemList.add(
                    TransactionItem(
                        topTitleText = walletNameString(context),
                        bottomText = "",
                        resultSign = "",
                        currency = null,
                        resultTitle = transactionDetail.walletName,
                        viewType = TransactionItemType.MID
                    )
                )
            }
            else -> {}
        }


        // For WITHDRAWAL, the account number sits between the method rows and the transaction ID.
        if(transactionDetail.type == TransactionType.WITHDRAWAL) {
            itemList.add(
                TransactionItem(
                    topTitleText = accountNumberString(context),
                    bottomText = "",
                    resultSign = "",
                    currency = null,
                    resultTitle = transactionDetail.accountNumber,
                    viewType = TransactionItemType.MID
                )
            )
        }

        // The transaction ID row is added for every type that reaches this section.
        itemList.add(
            TransactionItem(
                topTitleText = transactionIdString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.transactionId,
                viewType = TransactionItemType.MID
            )
        )

        // The row after the transaction ID depends on the type. WITHDRAWAL shows the universal
        // transaction reference, WITHDRAWAL_REFUND shows the original transaction ID, and other
        // types go straight to the date.
        if (transactionDetail.type == TransactionType.WITHDRAWAL) {
            itemList.add(
                TransactionItem(
                    topTitleText = universalTransactionReference(context),
                    bottomText = "",
                    resultSign = "",
                    currency = null,
                    resultTitle = transactionDetail.universalTransactionReference(),
                    viewType = TransactionItemType.MID
                )
            )
        } else if (transactionDetail.type == TransactionType.WITHDRAWAL_REFUND) {
            itemList.add(
                TransactionItem(
                    topTitleText = originalTransactionIDString(context),
                    bottomText = "",
                    resultSign = "",
                    currency = null,
                    resultTitle = transactionDetail.originalTransactionId,
                    viewType = TransactionItemType.MID
                )
            )
        }

        // The date row always closes the group as BOT, matching the TOP type row.
        itemList.add(
            TransactionItem(
                topTitleText = dateString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getDisplayDate(context),
                viewType = TransactionItemType.BOT
            )
        )
    }

    /**
     * Appends raise rows: raise amount, platform fee and net amount, then a HEADER and a short
     * group with challenge name and joining date. For RAISE, all three amount rows are
     * minus-signed and the net shows balanceCharged. For CANCELLED_RAISE, stake and fee are
     * plus-signed and the net shows an unsigned zero value.
     */
    private fun initRaiseData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        itemList.add(
            TransactionItem(
                topTitleText = raiseString(context),
                bottomText = "",
                resultSign = if (transactionDetail.type == TransactionType.RAISE) "-" else "+",
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.stake,
                viewType = TransactionItemType.TOP
            )
        )
        itemList.add(
            TransactionItem(
                topTitleText = platformFeeString(context),
                bottomText = "",
                resultSign = if (transactionDetail.type == TransactionType.RAISE) "-" else "+",
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.fee,
                viewType = TransactionItemType.MID
            )
        )
        // In the cancelled case, Utils.zeroValueWithCurrency receives challenge?.currency, which
        // is null when the detail has no challenge. The row's currency field uses
        // challengeCurrency instead.
        itemList.add(
            TransactionItem(
                topTitleText = netAmountString(context),
                bottomText = "",
                resultSign = if (transactionDetail.type == TransactionType.RAISE) "-" else "",
                currency = transactionDetail.challengeCurrency,
                resultTitle = if(transactionDetail.type == TransactionType.RAISE)
                    transactionDetail.balanceCharged
                else Utils.zeroValueWithCurrency(transactionDetail.challenge?.currency),
                viewType = TransactionItemType.BOT
            )
        )

        // The HEADER carries the detail's currency, while the rows after it use null, as in the
        // other sections.
        itemList.add(
            TransactionItem(
                topTitleText = "",
                bottomText = "",
                resultSign = "",
                currency = transactionDetail.currency,
                resultTitle = "",
                viewType = TransactionItemType.HEADER
            )
        )

        // The raise info group has only two rows, name (TOP) and joining date (BOT), unlike the
        // fuller challengeSection2.
        itemList.add(
            TransactionItem(
                topTitleText = challengeNameString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getChallengeName(context),
                viewType = TransactionItemType.TOP
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = dateString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getJoiningDate(context),
                viewType = TransactionItemType.BOT
            )
        )
    }

    /**
     * Appends rows for a joined or cancelled challenge: stake, platform fee, optional bonus used,
     * extras and net result, followed by challengeSection2. JOINED_CHALLENGE puts a minus on
     * stake, fee and net result. CANCELLED_CHALLENGE puts a plus on stake and fee and takes the
     * net sign from getSign on netResult.
     */
    private fun initJoinChallengeData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        itemList.add(
            TransactionItem(
                topTitleText = stakeString(context),
                bottomText = "",
                resultSign = if (transactionDetail.type == TransactionType.JOINED_CHALLENGE) "-" else "+",
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.stake,
                viewType = TransactionItemType.TOP
            )
        )
        itemList.add(
            TransactionItem(
                topTitleText = platformFeeString(context),
                bottomText = "",
                resultSign = if (transactionDetail.type == TransactionType.JOINED_CHALLENGE) "-" else "+",
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.fee,
                viewType = TransactionItemType.MID
            )
        )

        // Bonus used is shown only when isRMChallenge is true, here and in
        // initResultChallengeData.
        if (transactionDetail.isRMChallenge) {
            itemList.add(
                TransactionItem(
                    topTitleText = bonusUsedString(context),
                    bottomText = "",
                    resultSign = "",
                    currency = transactionDetail.challengeCurrency,
                    resultTitle = transactionDetail.bonusUsed,
                    viewType = TransactionItemType.MID
                )
            )
        }

        // Extras take their sign from the detail's extraSign, not from the transaction type.
        itemList.add(
            TransactionItem(
                topTitleText = extrasString(context),
                bottomText = "",
                resultSign = transactionDetail.extraSign,
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.extra,
                viewType = TransactionItemType.MID
            )
        )
        // For a cancelled challenge with no challenge object, getSign receives 0.0, so the sign is
        // whatever getSign returns for zero.
        itemList.add(
            TransactionItem(
                topTitleText = netResultString(context),
                bottomText = "",
                resultSign = if (transactionDetail.type == TransactionType.JOINED_CHALLENGE) "-" else transactionDetail.getSign(transactionDetail.challenge?.netResult ?: 0.0),
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.balanceCharged,
                viewType = TransactionItemType.BOT
            )
        )

        challengeSection2(context, itemList, transactionDetail)
    }

    /**
     * Appends rows for a won or tied challenge. A tie shows the stake without a sign and has no
     * prize row. A win shows the stake with a minus and adds a prize row. The fee is minus-signed
     * for both types, and a tax row appears only when the challenge tax is above zero.
     */
    private fun initResultChallengeData(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        itemList.add(
            TransactionItem(
                topTitleText = stakeString(context),
                bottomText = "",
                resultSign = if (transactionDetail.type == TransactionType.TIED_CHALLENGE) "" else "-",
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.stake,
                viewType = TransactionItemType.TOP
            )
        )
        // Unlike in the join builder, the fee here is minus-signed for both types.
        itemList.add(
            TransactionItem(
                topTitleText = platformFeeString(context),
                bottomText = "",
                resultSign = "-",
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.fee,
                viewType = TransactionItemType.MID
            )
        )

        if (transactionDetail.isRMChallenge) {
            itemList.add(
                TransactionItem(
                    topTitleText = bonusUsedString(context),
                    bottomText = "",
                    resultSign = "",
                    currency = transactionDetail.challengeCurrency,
                    resultTitle = transactionDetail.bonusUsed,
                    viewType = TransactionItemType.MID
                )
            )
        }

        itemList.add(
            TransactionItem(
                topTitleText = extrasString(context),
                bottomText = "",
                resultSign = transactionDetail.extraSign,
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.extra,
                viewType = TransactionItemType.MID
            )
        )

        // challenge may be null. Every use below goes through a null-aware access with a default,
        // so rows are still built without it.
        val challenge = transactionDetail.challenge
        // The prize row is skipped for ties. Its bottom text joins the payout percentage and the
        // winner place through payoutStatus. payoutPercent is cut to an Int, so 62.5 becomes 62; a
        // null challenge or payoutPercent makes toString return the text null.
        if (transactionDetail.type != TransactionType.TIED_CHALLENGE) {
            itemList.add(
                TransactionItem(
                    topTitleText = prizeString(context),
                    bottomText = payoutStatus(
                        context = context,
                        payout = challenge?.payoutPercent?.toInt().toString(),
                        winStatus = transactionDetail.getWinnerPlace(context)
                    ),
                    resultSign = transactionDetail.getSign(challenge?.prize ?: 0.0),
                    currency = transactionDetail.challengeCurrency,
                    resultTitle = transactionDetail.prize,
                    viewType = TransactionItemType.MID
                )
            )
        }

        // A null challenge or tax counts as 0.0, which is not above zero, so no tax row is added.
        // A tax of exactly 0.0 is also skipped.
        if ((challenge?.tax ?: 0.0) > 0.0) {
            itemList.add(
                TransactionItem(
                    topTitleText = taxString(context),
                    bottomText = "",
                    resultSign = "-",
                    currency = transactionDetail.challengeCurrency,
                    resultTitle = transactionDetail.tax,
                    viewType = TransactionItemType.MID
                )
            )
        }

        // The net result sign comes from getSign on the raw netResult, so it follows the value
        // rather than the type.
        itemList.add(
            TransactionItem(
                topTitleText = netResultString(context),
                bottomText = "",
                resultSign = transactionDetail.getSign(challenge?.netResult ?: 0.0),
                currency = transactionDetail.challengeCurrency,
                resultTitle = transactionDetail.challengeNetResult,
                viewType = TransactionItemType.BOT
            )
        )

        challengeSection2(context, itemList, transactionDetail)
    }

    /**
     * Appends the shared challenge info group after a HEADER: challenge name (TOP); seats, payout
     * structure and final position (MID); joining date (BOT). Both the join and the result
     * builders end with it.
     */
    private fun challengeSection2(
        context: Context,
        itemList: ArrayList<TransactionItem>,
        transactionDetail: TransactionDetail
    ) {
        itemList.add(
            TransactionItem(
                topTitleText = "",
                bottomText = "",
                resultSign = "",
                currency = transactionDetail.currency,
                resultTitle = "",
                viewType = TransactionItemType.HEADER
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = challengeNameString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getChallengeName(context),
                viewType = TransactionItemType.TOP
            )
        )

        // Seat, payout structure and final position come from the detail as display strings with
        // null currency.
        itemList.add(
            TransactionItem(
                topTitleText = seatsString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.seat,
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = payoutStructureString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getPayoutMethod(context),
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = myFinalPositionString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.finalPosition,
                viewType = TransactionItemType.MID
            )
        )

        itemList.add(
            TransactionItem(
                topTitleText = dateString(context),
                bottomText = "",
                resultSign = "",
                currency = null,
                resultTitle = transactionDetail.getJoiningDate(context),
                viewType = TransactionItemType.BOT
            )
        )
    }

    /**
     * Each label helper below reads one string resource from the passed context, so labels follow
     * that context's locale and configuration.
     */
    private fun depositString(context: Context) =
        context.resources.getString(R.string.app_deposit_title)

    private fun depositBonusString(context: Context) =
        context.resources.getString(R.string.app_deposit_bonus_title)

    private fun gstBonusString(context: Context) =
        context.resources.getString(R.string.app_gst_bonus_title)

    private fun feeString(context: Context) =
        context.resources.getString(R.string.app_fee_title)

    private fun gstString(context: Context) =
        context.resources.getString(R.string.app_gst_title)

    private fun gstIncludedString(context: Context) =
        context.resources.getString(R.string.app_gst_included_title)

    /**
     * The resource is a format pattern; String.format fills its placeholder with the payment
     * method name passed as type.
     */
    private fun totalChargedString(context: Context, type: String) =
        String.format(context.resources.getString(R.string.app_total_payment_charged_title), type)

    /**
     * This label takes no payment method. Only the card purchase total uses it.
     */
    private fun totalChargeString(context: Context) =
        context.resources.getString(R.string.app_total_charged_title)

    private fun totalReturnedString(context: Context) =
        context.resources.getString(R.string.app_total_returned_title)

    private fun coinsPurchasedString(context: Context) =
        context.resources.getString(R.string.app_coins_purchased_title)

    private fun amountString(context: Context) =
        context.resources.getString(R.string.app_amount_title)

    private fun totalDeductedString(context: Context) =
        context.resources.getString(R.string.app_total_deducted_title)

    private fun totalCreditedString(context: Context) =
        context.resources.getString(R.string.app_total_credited_title)

    private fun cardPurchasedString(context: Context) =
        context.resources.getString(R.string.app_card_purchased_title)

    private fun numberOfCardsString(context: Context) =
        context.resources.getString(R.string.app_number_cards_title)

    private fun stakeString(context: Context) =
        context.resources.getString(R.string.app_stake_title)

    private fun platformFeeString(context: Context) =
        context.resources.getString(R.string.app_platform_fee_title)

    private fun bonusUsedString(context: Context) =
        context.resources.getString(R.string.app_bonus_used_title)

    private fun extrasString(context: Context) =
        context.resources.getString(R.string.app_extras_title)

    private fun prizeString(context: Context) =
        context.resources.getString(R.string.app_prize_title)

    /**
     * Formats the percent-payout pattern with the payout text, then adds " - " and winStatus. With
     * payout "50" and place text P, the result is the formatted pattern followed by " - P".
     */
    private fun payoutStatus(context: Context, payout: String, winStatus: String) =
        String.format(
            context.resources.getString(R.string.app_percent_payout_title),
            payout
        ) + " - " + winStatus

    private fun taxString(context: Context) =
        context.resources.getString(R.string.app_tax_title)

    private fun netResultString(context: Context) =
        context.resources.getString(R.string.app_net_result_title)

    private fun transactionTypeString(context: Context) =
        context.resources.getString(R.string.app_transaction_type_title)

    private fun paymentMethodString(context: Context) =
        context.resources.getString(R.string.app_payment_method_type_title)

    private fun bankNameString(context: Context) =
        context.resources.getString(R.string.app_bank_name_title)

    private fun transactionIdString(context: Context) =
        context.resources.getString(R.string.app_transaction_id_title)

    private fun originalTransactionIDString(context: Context) =
        context.resources.getString(R.string.app_original_transaction_id_title)

    private fun dateString(context: Context) =
        context.resources.getString(R.string.app_date_title)

    private fun cardNumberString(context: Context) =
        context.resources.getString(R.string.app_card_number_title)

    private fun accountNumberString(context: Context) =
        context.resources.getString(R.string.app_account_number_title)

    private fun challengeNameString(context: Context) =
        context.resources.getString(R.string.app_challenge_name_title)

    private fun seatsString(context: Context) =
        context.resources.getString(R.string.app_seats_title)

    private fun payoutStructureString(context: Context) =
        context.resources.getString(R.string.app_payout_structure_title)

    private fun myFinalPositionString(context: Context) =
        context.resources.getString(R.string.app_my_final_position_title)

    private fun raiseString(context: Context) =
        context.resources.getString(R.string.app_raise_title)

    private fun netAmountString(context: Context) =
        context.resources.getString(R.string.app_net_amount_title)

    private fun walletNameString(context: Context) =
        context.resources.getString(R.string.app_wallet_name_title)

    /**
     * Returns only the label for the reference row. The value comes from
     * TransactionDetail.universalTransactionReference.
     */
    private fun universalTransactionReference(context: Context) =
        context.resources.getString(R.string.app_universal_transaction_reference_title)
}
