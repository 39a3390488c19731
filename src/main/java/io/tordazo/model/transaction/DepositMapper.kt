package io.tordazo.model.transaction

object DepositMapper {
    /**
     * DepositInfo has no TDS or prize figure, so both are 0.0. Amount becomes balanceChanged.
     */
    fun map(source: DepositInfo): TransactionInfo = TransactionInfo(
            id = source.id,
            orderId = source.orderId,
            type = source.type,
            status = source.status,
            balanceChanged = source.amount.toDouble(),
            tax = 0.0,
            prize = 0.0,
            currency = source.currency,
            date = source.date
    )

    /**
     * Keeps the input order, and an empty list maps to an empty list.
     */
    fun map(source: List<DepositInfo>): List<TransactionInfo> = source.map(::map)
}
