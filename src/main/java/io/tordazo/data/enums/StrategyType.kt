/*
 * Team playing strategies: attacking, balanced or defensive.
 */
package io.tordazo.data.enums

enum class StrategyType {
    ATTACKING,
    BALANCED,
    DEFENSIVE
}
