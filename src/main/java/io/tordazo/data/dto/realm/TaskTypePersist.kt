/*
 * Lists the six challenge states plus buyCard and deposit.
 */
package io.tordazo.data.dto.realm

enum class TaskTypePersist {
    none,
    creating,
    accepting,
    raising,
    acceptingRaise,
    decliningRaise,
    buyCard,
    deposit,
}
