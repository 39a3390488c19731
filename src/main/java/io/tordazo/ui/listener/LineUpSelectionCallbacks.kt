/*
 * One callback that reports the LineUpResponse the user selected.
 */
package io.tordazo.ui.listener

import io.tordazo.network.model.line.up.LineUpResponse

interface LineUpSelectionCallbacks {
    fun onLineUpSelected(lineup: LineUpResponse)
}
