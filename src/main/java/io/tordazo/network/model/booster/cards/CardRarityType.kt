/*
 * Names the four card rarities, declared from COMMON to LEGENDARY.
 */
package io.tordazo.network.model.booster.cards

enum class CardRarityType {
    COMMON,
    RARE,
    EPIC,
    LEGENDARY,
}
