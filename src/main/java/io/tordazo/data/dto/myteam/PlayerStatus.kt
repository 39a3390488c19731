/*
 * Lists the card, role and match-progress states a player can have.
 */
package io.tordazo.data.dto.myteam

enum class PlayerStatus{
    RED_CARD, SECOND_YELLOW_CARD, YELLOW_CARD, SUBSTITUTED_NOT_STARTED,
    SUBSTITUTED, BOOSTED, CAPTAIN, VICE_CAPTAIN, STARED, NOT_STARTED,
    PLAY, PAUSE, ENDED
}
