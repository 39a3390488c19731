/*
 * Suspends a coroutine: it hides the line effect image, waits 600 ms, then asks the fragment to
 * show the next effect of the stored card type.
 */
package io.tordazo.ui.component.myteam

import androidx.core.view.isInvisible

import io.tordazo.utils.model.CardType

import kotlinx.coroutines.delay

class LineUpEffectDelay (private val fragment: LineUpFragment, private val effectType: CardType){
    suspend fun play(){
       fragment.binding.ivLineEffect?.isInvisible = true
       delay(600)
       fragment.showNextEffect(effectType)
    }
}
