/*
 * Single no-argument callback for closing the quest popup.
 */
package io.tordazo.ui.listener

interface QuestPopupListener {
    fun onCloseQuestPopup()
}
