/*
 * Reports the user's points and place, and the opponent's points, to an implementer.
 */
package io.tordazo.ui.component.challenge

interface ChallengeTimelineCallback {
    fun updateUserPointAndPlace(myPoint: Int, myPlace: Int, opponentPoint: Int)
}
