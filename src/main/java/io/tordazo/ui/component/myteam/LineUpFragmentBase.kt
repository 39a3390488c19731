package io.tordazo.ui.component.myteam

import android.animation.Animator
import android.view.View
import io.tordazo.databinding.FragmentLineUpBaseBinding
import io.tordazo.utils.model.CardType
import kotlinx.coroutines.delay

abstract class LineUpFragmentBase{
    lateinit var binding: FragmentLineUpBaseBinding

    private suspend fun showEffectAfterDelay(effectType: CardType) {
        binding.ivLineEffect?.visibility = View.INVISIBLE
        // The line effect stays hidden 600 ms before the next effect.
        delay(600)
        showNextEffect(effectType)
    }

    /**
     * Only a finished animation shows the positive effect; cancel and repeat do nothing.
     */
    inner class CardPlayedAnimatorListener :
        Animator.AnimatorListener{
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            showEffect(CardType.POSITIVE)
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    }

}
