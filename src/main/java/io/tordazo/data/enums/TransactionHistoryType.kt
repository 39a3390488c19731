/*
 * Filters for transaction history: all entries, deposits, withdrawals or challenges.
 */
package io.tordazo.data.enums

enum class TransactionHistoryType {
    ALL,
    DEPOSIT,
    WITHDRAWAL,
    CHALLENGE
}
