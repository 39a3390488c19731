/*
 * Booster card kinds, each carrying the display label that getType returns.
 */
package io.tordazo.data.enums

enum class BoosterCardType(val value: String) {
    TACTICS_CARD("Tactics Card"),
    TRAINING_CARD("Training Card"),
    BUILDING_CARD("Building Card");

    fun getType(): String {
        return value
    }
}
