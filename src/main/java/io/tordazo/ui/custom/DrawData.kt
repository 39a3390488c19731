package io.tordazo.ui.custom

/**
 * A line from (x1, y1) to (x2, y2), as LineEffects draws it.
 */
class DrawData(val x1: Float, val y1: Float, val x2: Float, val y2: Float) {
    constructor(x1: Int, y1: Int, x2: Int, y2: Int) : this(x1.toFloat(), y1.toFloat(), x2.toFloat(), y2.toFloat())
}
