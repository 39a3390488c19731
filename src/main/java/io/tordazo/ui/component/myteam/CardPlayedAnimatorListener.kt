/*
 * Animator listener that has the given LineUpFragment show the positive card effect when its
 * animation ends. Android also calls onAnimationEnd after a cancel, so a cancelled animation still
 * shows the effect.
 */
package io.tordazo.ui.component.myteam

import android.animation.Animator

import io.tordazo.utils.model.CardType

class CardPlayedAnimatorListener(private val fragment: LineUpFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        fragment.showEffect(CardType.POSITIVE)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
