/*
 * Host callbacks for switching tabs, showing or hiding tabs, starting a new challenge and showing
 * its tooltip.
 */
package io.tordazo.ui.listener

import io.tordazo.data.enums.ScreenAction

interface TordaZoActivityCallbacks {
    /**
     * extraAction defaults to ScreenAction.NONE, so a caller may pass only the position.
     */
    fun selectTabAt(position: Int, extraAction: ScreenAction = ScreenAction.NONE)
    fun setTabVisibility(visible: Boolean)
    fun actionNewChallenge()
    fun showTooltipNewChallenge()
}
