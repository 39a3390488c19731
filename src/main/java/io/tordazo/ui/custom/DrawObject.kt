package io.tordazo.ui.custom

/**
 * One sweep of BorderEffectsView, from its start corner to its end corner.
 */
class DrawObject(val startX: Float, val startY: Float, val endX: Float, val endY: Float)
