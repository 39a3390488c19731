/*
 * Callback for playing a BoosterCard, plus a three-value Type enum.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.cardshop.BoosterCard

interface BoosterCardListener {

    fun onPlayCard(card: BoosterCard)

    enum class Type {
        NUMBER,
        VALUE,
        DURATION
    }
}
