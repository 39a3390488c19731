/*
 * Quest result callbacks for the my-quest button and for closing, each with a subscription flag.
 */
package io.tordazo.ui.listener

interface QuestResultListener {
    fun onMyQuestButtonClick(isFromSubscription: Boolean)
    fun onCloseQuestResult(isFromSubscription: Boolean)
}
