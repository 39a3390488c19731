package io.tordazo.model.transaction

import io.tordazo.utils.model.Currency

/**
 * One display row; detail stays null unless it is passed in.
 */
class TransactionItem(
        val titleTop: String,
        val titleBottom: String,
        val signValue: String,
        val currency: Currency?,
        val value: String,
        val type: TransactionItemType,
        val detail: TransactionDetail? = null,
)
