package io.tordazo.model.transaction

object DepositMapper {
    /**
     * DepositInfo has no TDS or net figure, so both are 0.0. Amount becomes grossAmount.
     */
    fun map(source: DepositInfo): TransactionInfo = TransactionInfo(
            id = source.id,
            orderId = source.orderId,
            type = source.type,
            status = source.status,
            grossAmount = source.amount,
            tdsAmount = 0.0,
            netAmount = 0.0,
            currency = source.currency,
            createdAt = source.date
    )

    /**
     * Keeps the input order, and an empty list maps to an empty list.
     */
    fun map(source: List<DepositInfo>): List<TransactionInfo> = source.map(::map)
}
