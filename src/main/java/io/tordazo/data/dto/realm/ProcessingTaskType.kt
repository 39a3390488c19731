/*
 * Repeats the six challenge states and adds buyCard, deposit, topup, subscription, reward.
 */
package io.tordazo.data.dto.realm

enum class ProcessingTaskType {

    none,
    creating,
    accepting,
    raising,
    acceptingRaise,
    decliningRaise,
    buyCard,
    deposit,
    topup,
    subscription,
    reward
}
