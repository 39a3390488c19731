/*
 * Six row kinds that TransactionItem takes as its view type.
 */
package io.tordazo.model.transaction

enum class TransactionItemType {
    RESULT,
    HEADER,
    HEADER_TITLE,
    TOP,
    MID,
    BOT,
}
