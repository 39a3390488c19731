package io.tordazo.model.transaction

import io.tordazo.utils.model.Currency

/**
 * One display row; detail stays null unless it is passed in. Builders name the constructor's
 * parameters, the adapter reads the properties.
 */
class TransactionItem(
        topTitleText: String,
        bottomText: String,
        resultSign: String,
        val currency: Currency?,
        resultTitle: String,
        viewType: TransactionItemType,
        transactionDetail: TransactionDetail? = null,
) {
    val titleTop = topTitleText
    val titleBottom = bottomText
    val signValue = resultSign
    val value = resultTitle
    val type = viewType
    val detail = transactionDetail
}
