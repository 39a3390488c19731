/*
 * Declares one callback reporting an updated BoosterCard and its list position.
 */
package io.tordazo.mvp

import io.tordazo.data.dto.cardshop.BoosterCard

interface ShopListener {

  fun onCardDetailUpdate(card: BoosterCard, position: Int)
}
