/*
 * Lists the four states a transaction can be in, with no behaviour.
 */
package io.tordazo.model.transaction

enum class TransactionStatus {
    PROCESSING,
    COMPLETED,
    FAILED,
    ACTION_REQUIRED
}
