package io.tordazo.utils.model

/**
 * index is the slot in TextView.compoundDrawables, which is ordered left, top, right, bottom.
 */
enum class CompoundIndex(val index: Int) {
    LEFT(0), TOP(1), RIGHT(2), BOTTOM(3)
}
